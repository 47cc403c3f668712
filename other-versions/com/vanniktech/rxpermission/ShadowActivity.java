/*
 * Invisible helper activity that requests the runtime permissions named in its intent and turns
 * the results into per-permission outcomes. Before each request it records, per permission,
 * whether a rationale would be shown, and keeps those flags across recreation. When results
 * arrive, each permission's pending request is taken out of the application's registry, emitted as
 * granted, denied or denied-not-shown, and completed; then the activity finishes with no
 * transition.
 */
package com.vanniktech.rxpermission;

import W4.PermissionRequest;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import t4.Permission;
import t4.PermissionRegistry;
import t4.PermissionResult;

@TargetApi(23)
public final class ShadowActivity extends Activity {
  public static final int DEFAULT = 0;
  // Rationale flags captured before the permissions were requested.
  public boolean[] rationaleBefore;

  @Override
  public final void finish() {
    super.finish();
    // Zero for both animations makes the closing transition invisible.
    overridePendingTransition(0, 0);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      boolean[] rationales;
      String[] permissions = getIntent().getStringArrayExtra("permissions");
      if (permissions != null) {
        rationales = new boolean[permissions.length];
        int i = 0;
        while (i < permissions.length) {
          // Captured before the request because the flag can change once the user answers.
          rationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
          i++;
        }
        rationaleBefore = rationales;
        // The same request code is checked in onRequestPermissionsResult.
        requestPermissions(permissions, 42);
      }
    }
    else {
      // The pending result is delivered to this recreated activity.
      rationaleBefore = savedInstanceState.getBooleanArray("rationaleBefore");
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBooleanArray("rationaleBefore", rationaleBefore);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    // A new intent delivered to this running activity replaces the stored flags and starts another
    // request with the same code.
    boolean[] rationales;
    String[] permissions = intent.getStringArrayExtra("permissions");
    if (permissions != null) {
      rationales = new boolean[permissions.length];
      int i = 0;
      while (i < permissions.length) {
        rationales[i] = shouldShowRequestPermissionRationale(permissions[i]);
        i++;
      }
      rationaleBefore = rationales;
      requestPermissions(permissions, 42);
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Results for any other request code are ignored, and the activity stays open.
    if (requestCode != 42) return;
    boolean[] rationalesAfter = new boolean[permissions.length];
    int i = 0;
    while (i < permissions.length) {
      rationalesAfter[i] = shouldShowRequestPermissionRationale(permissions[i]);
      i++;
    }
    PermissionRegistry registry = PermissionRegistry.get(getApplication());
    boolean[] rationales = rationaleBefore;
    i = 0;
    while (i < permissions.length) {
      String permission = permissions[i];
      // Removing the entry means each registered request is answered once; permissions with no
      // pending request are skipped.
      PermissionRequest request = (PermissionRequest) registry.requests.remove(permission);
      if (request != null) {
        // 0 is the platform value for a granted permission.
        if (grantResults[i] == 0) {
          request.emit(new PermissionResult(permission, Permission.State.GRANTED));
        }
        else if (rationales[i] || rationalesAfter[i]) {
          request.emit(new PermissionResult(permission, Permission.State.DENIED));
        }
        else {
          request.emit(new PermissionResult(permission, Permission.State.DENIED_NOT_SHOWN));
        }
        request.complete();
      }
      i++;
    }
    finish();
  }
}
