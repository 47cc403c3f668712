/*
 * Shows a screen that lists the locales passed in the intent extra "arg-languages" as a
 * comma-separated string of Android resource qualifiers. onCreate inflates the layout and checks
 * that both the recycler view and the toolbar exist. It then styles the background and action bar.
 * Each qualifier becomes a Locale, paired with a credited name chosen from the app's package name
 * and the locale's language. The resulting LanguageInfo values become rows between one header row
 * and one footer row, fed to a composite adapter whose three bindings each pick items by type. The
 * home button closes the screen.
 */
package com.vanniktech.feature.languages;

import lists.Lists;

import collections.Collections;
import collections.EmptyList;
import collections.Iterables;

import localeitems.FooterRow;
import localeitems.FooterStableIds;
import localeitems.HeaderRow;
import localeitems.HeaderStableIds;
import localeitems.ItemStore;
import localeitems.LanguageRow;
import localeitems.LanguageStableIds;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.vanniktech.ui.LinearLayout;
import com.vanniktech.ui.Toolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import locales.Country;
import locales.Language;
import locales.Locale;

import jvm.Intrinsics;

import text.Strings;
import text.StringsUtil;

import v4.ActivityColors;
import v4.BaseActivity;
import v4.ItemAdapter;

import colors.ThemeColors;

import translations.LanguageInfo;

import delegates.ItemBinding;

import adapter.CompositeAdapter;

import viewbinding.ViewFinder;
import theming.ThemeHelper;
import theming.Themes;
import actionbar.ActionBarHelper;

public final class LocalesActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        Iterable iterable;
        String string;
        super.onCreate(bundle);
        // Inflated without a parent, so the root comes back unattached; setContentView below
        // attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_locales, null, false);
        // i holds the id of the required view being checked, so the exception at the end can name
        // whichever one is missing.
        int i = R.id.recyclerView;
        // The view is fetched through a cast to a RecyclerView subclass; a null result skips
        // straight to the exception, which then names the recycler view id.
        RecyclerView recyclerView = (com.vanniktech.ui.RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflate, R.id.toolbar);
            if (toolbar != null) {
                // The layout's root must be this LinearLayout type; any other root makes the cast
                // throw ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflate;
                // Theme colors are resolved for this activity, and the background is set before
                // the root becomes the content view.
                ThemeColors themeColors = ThemeHelper.get(this).resolve(this);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                linearLayout.setBackgroundColor(themeColors.getBackgroundColor());
                setContentView(linearLayout);
                // The toolbar must be installed first so the getSupportActionBar calls below
                // return it; each call is still checked for null, and its step is skipped when
                // there is no action bar.
                setSupportActionBar(toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    ActionBarHelper.setTitle(supportActionBar, getString(R.string.feature_languages_title));
                }
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.setHomeAsUpIndicator(ActivityColors.navigationIcon(this));
                }
                ActionBar supportActionBar3 = getSupportActionBar();
                if (supportActionBar3 != null) {
                    supportActionBar3.setBackgroundDrawable(ActivityColors.navigationColor(this));
                }
                Themes.apply(this);
                Bundle extras = getIntent().getExtras();
                // A missing extras bundle or a missing "arg-languages" key leaves iterable null.
                // That later becomes an empty list, so the screen then shows only the header and
                // footer rows.
                if (extras == null || (string = extras.getString("arg-languages")) == null) {
                    iterable = null;
                } else {
                    String packageName = getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // For example "de,zh-rTW" splits into "de" and "zh-rTW", and each part is
                    // handled in turn below.
                    Iterable parts = Strings.split(string, new String[]{","});
                    // str and str2 both start as the package name; str2 is what every branch
                    // compares against, while one branch reuses str as a scratch value.
                    String str = packageName;
                    String str2 = str;
                    // Presized to the number of parts when parts is a collection, else to 10.
                    ArrayList arrayList = new ArrayList(Iterables.collectionSizeOrDefault(parts, 10));
                    Iterator it = parts.iterator();
                    while (it.hasNext()) {
                        String str3 = (String) it.next();
                        // Each part is rebuilt as a values directory name and stripped back to the
                        // qualifier: "zh-rTW" becomes "values-zh-rTW", then "-zh-rTW" after
                        // removing "values", then "zh-rTW" after removing "-".
                        String concat = "values-".concat(str3);
                        Intrinsics.checkNotNullParameter(concat, "androidValuesDirectoryName");
                        String removePrefix = Strings.removePrefix(Strings.removePrefix(concat, "values"), "-");
                        // The region marker "-r" is replaced with "-", so "zh-rTW" reaches
                        // Locale.Companion.solve as "zh-TW"; a plain "de" passes through
                        // unchanged.
                        Locale solve = concat.equals("values") ? new Locale(Language.ENGLISH, (Country) null) : Locale.Companion.solve(StringsUtil.replace(removePrefix, "-r", "-"));
                        // A qualifier that solve cannot resolve throws IllegalArgumentException
                        // out of onCreate, so one bad entry stops the whole screen from opening.
                        if (solve != null) {
                            // Translator credited for this locale, depending on the app
                            Language language = Language.ENGLISH;
                            // obj starts as the default credit, which English and German locales
                            // keep. Every other language is looked up by package name below, and
                            // an unlisted package gives null.
                            Object obj = "Tobias Wendler";
                            Language localeLanguage = solve.languageNoFail;
                            if (!(localeLanguage == language || localeLanguage == Language.GERMAN)) {
                                if (str2.equals("com.vanniktech.boardmoney")) {
                                    // Chinese matches only together with the Taiwan country,
                                    // compared as a whole Locale; the other languages match on
                                    // language alone.
                                    obj = solve.equals(new Locale(Language.CHINESE, Country.TAIWAN)) ? "Lan Qiu" : localeLanguage == Language.DUTCH ? "Pieter Dammers" : localeLanguage == Language.TURKISH ? "Emre Kaplan" : null;
                                } else if (str2.equals("com.vanniktech.chessclock")) {
                                    // These cases match on the Language enum's ordinal, so they
                                    // depend on the enum's declaration order; adding or reordering
                                    // constants changes which locale gets which credit. Unmatched
                                    // ordinals give null.
                                    switch (localeLanguage.ordinal()) {
                                        case 8:
                                            obj = "Boris Zhelev";
                                            break;
                                        case 11:
                                            obj = "Hsu Ming";
                                            break;
                                        case 21:
                                            obj = "Marta Hellsing";
                                            break;
                                        case 22:
                                            obj = "Bruna";
                                            break;
                                        case 25:
                                            obj = "Stavros";
                                            break;
                                        case 27:
                                            obj = "Dana Kessler";
                                            break;
                                        case 30:
                                            obj = "Dana Kessler";
                                            break;
                                        case 33:
                                            obj = "Paolo Ferrante";
                                            break;
                                        case 42:
                                            obj = "Erik Haugland";
                                            break;
                                        case 44:
                                            obj = "Hauke Brandt";
                                            break;
                                        case 45:
                                            obj = "Bruna";
                                            break;
                                        case 46:
                                            obj = "Victor Ciobanu";
                                            break;
                                        case 50:
                                            obj = "Diego M. Castell";
                                            break;
                                        case 52:
                                            obj = "Erik Haugland";
                                            break;
                                        case 57:
                                            obj = "Kerem Aslan";
                                            break;
                                        case 58:
                                            obj = "Taras Melnyk";
                                            break;
                                        default:
                                            obj = null;
                                            break;
                                    }
                                } else if (str2.equals("com.vanniktech.daily")) {
                                    obj = localeLanguage == Language.SPANISH ? "Mateo Rivas" : null;
                                } else if (str2.equals("com.vanniktech.locationhistory")) {
                                    obj = localeLanguage == Language.HEBREW ? "Eitan" : null;
                                } else if (str2.equals("com.vanniktech.meditationtimer")) {
                                    // This branch writes through str and then copies it to obj;
                                    // the package name in str is no longer read, because the
                                    // comparisons use str2.
                                    if (localeLanguage == Language.DUTCH) {
                                        str = "Sanne";
                                    } else if (localeLanguage == Language.FINNISH) {
                                        str = "Marta Hellsing";
                                    } else if (localeLanguage == Language.RUSSIAN) {
                                        str = "Victor Ciobanu";
                                    } else if (localeLanguage == Language.SPANISH) {
                                        str = "Diego M. Castell";
                                    } else if (localeLanguage == Language.TURKISH) {
                                        str = "Kerem Aslan";
                                    } else if (localeLanguage == Language.UKRAINIAN) {
                                        str = "Ostap Hrytsenko";
                                    } else if (localeLanguage == Language.SWEDISH || solve.equals(new Locale(Language.PORTUGUESE, Country.PORTUGAL))) {
                                        str = "Oskar Lindqvist";
                                    } else {
                                        str = null;
                                    }
                                    obj = str;
                                } else if (str2.equals("com.vanniktech.riskbattlesimulator")) {
                                    obj = localeLanguage == Language.FRENCH ? "Julien Marchal" : null;
                                } else if (str2.equals("com.vanniktech.rssreader")) {
                                    // Chinese is credited only with the China country; Chinese for
                                    // another country falls through the language checks and ends
                                    // as null.
                                    if (solve.equals(new Locale(Language.CHINESE, Country.CHINA))) {
                                        obj = "Kai Zhou";
                                    } else if (localeLanguage == Language.KOREAN) {
                                        obj = "Minho";
                                    } else if (localeLanguage == Language.CZECH) {
                                        obj = "Vit";
                                    } else if (localeLanguage == Language.GREEK) {
                                        obj = "Aeras";
                                    } else if (localeLanguage == Language.HEBREW) {
                                        obj = "Avi Shalev";
                                    } else if (localeLanguage == Language.INDONESIAN) {
                                        obj = "B A Y U";
                                    } else if (localeLanguage == Language.NORWEGIAN) {
                                        obj = "Henrik Stene Dahl";
                                    } else if (localeLanguage == Language.POLISH) {
                                        obj = "Piotr Zawada";
                                    } else {
                                        obj = localeLanguage == Language.ROMANIAN ? "Anonymous" : null;
                                    }
                                } else if (str2.equals("com.vanniktech.speedreading")) {
                                    // Like the switch above, this one relies on Language ordinal
                                    // positions, so enum order matters here too.
                                    switch (localeLanguage.ordinal()) {
                                        case 27:
                                            obj = "Noam";
                                            break;
                                        case 61:
                                            obj = "Minh";
                                            break;
                                        default:
                                            obj = null;
                                            break;
                                    }
                                } else if (str2.equals("com.vanniktech.truthdare")) {
                                    obj = localeLanguage == Language.CZECH ? "Tomas Novotny" : null;
                                } else if (str2.equals("com.vanniktech.yatzy")) {
                                    // Also ordinal-based; only two positions carry a credit here.
                                    switch (localeLanguage.ordinal()) {
                                        case 16:
                                            obj = "Jari";
                                            break;
                                        case 21:
                                            obj = "Kuutamo";
                                            break;
                                        default:
                                            obj = null;
                                            break;
                                    }
                                } else {
                                    obj = null;
                                }
                            }
                            // Each resolved locale is kept in input order with its credit, which
                            // may be null.
                            arrayList.add(new LanguageInfo(solve, (String) obj));
                        } else {
                            throw new IllegalArgumentException("Can't get locale for ".concat(concat).toString());
                        }
                    }
                    iterable = arrayList;
                }
                if (iterable == null) {
                    iterable = EmptyList.INSTANCE;
                }
                // The composite adapter wraps an item adapter over a fresh ItemStore and three
                // bindings. Each binding pairs a layout, a type matcher, a stable-id source and a
                // view factory. The matchers accept LanguageRow, FooterRow and HeaderRow items
                // respectively.
                CompositeAdapter compositeAdapter = new CompositeAdapter(new ItemAdapter(new ItemStore()), new ItemBinding(R.layout.item_language, new LanguageItemMatcher(3), new LanguageStableIds(0), LanguageViewFactory.INSTANCE), new ItemBinding(R.layout.item_language_footer, new FooterItemMatcher(3), new FooterStableIds(), FooterViewFactory.INSTANCE), new ItemBinding(R.layout.item_language_header, new HeaderItemMatcher(3), new HeaderStableIds(0, this), HeaderViewFactory.INSTANCE));
                recyclerView.setAdapter(compositeAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                // Rows are ordered header, then one LanguageRow per LanguageInfo, then footer. Two
                // qualifiers give four items, with the header at index 0 and the footer at index
                // 3; no qualifiers give just the two.
                List listOf = Lists.listOf(HeaderRow.INSTANCE);
                ArrayList arrayList2 = new ArrayList(Iterables.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(new LanguageRow((LanguageInfo) it2.next()));
                }
                compositeAdapter.setItems(Collections.plusElement(Collections.plus(listOf, arrayList2), FooterRow.INSTANCE));
                return;
            }
            // Reached only when the toolbar lookup failed, so the message names the toolbar
            // instead of the recycler view.
            i = R.id.toolbar;
        }
        // Thrown when either required view is missing from the inflated layout, with the message
        // naming its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home (up) item closes this screen and consumes the event; any other item goes to the
        // base class.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
