// Stand-in for Google AdMob (com.google.android.gms.ads), not served by the registry: no ad server, a load never fills.
package com.google.android.gms.ads;

/** An ad request: carries nothing, since there is no ad server to send it to. */
public class AdRequest {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
  public static final int ERROR_CODE_NO_FILL = 3;
  public static final int ERROR_CODE_APP_ID_MISSING = 8;
  public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
  public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;

  protected AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
