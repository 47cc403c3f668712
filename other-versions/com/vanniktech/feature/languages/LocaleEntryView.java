/*
 * Builds one row of a language list: a flag image beside two lines of text, one naming a language
 * and one showing a translation for it. The constructor inflates the row's layout into this
 * LinearLayout, finds the image and text children, and keeps them in the binding field.
 * setLanguage$feature_release reads that binding to fill the row from a LocaleTranslation. It
 * picks the region to show, maps it through a long if/else chain to a drawable resource id, then
 * sets the image, its content description, a text color based on the device's default locale, and
 * the two-line text. Construction must succeed before the setter can run, because a failed lookup
 * throws and leaves no view.
 */
package com.vanniktech.feature.languages;

import strings.DisplayNames;

import views.ViewFinder;

import bindings.LocaleEntryBinding;

import runtime.UnmatchedBranchException;

import translations.LocaleTranslation;

import collections.CollectionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import colors.ThemeColors;

import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TerritoryImageView;
import com.vanniktech.ui.ThemeMode;

import java.util.List;
import java.util.Locale;

import locales.Language;
import locales.Locale2;
import locales.SpecialRegion;
import locales.Region;
import locales.Territory;

import theming.Separator;
import theming.TextFormatter;
import theming.ThemeProvider;
import theming.Themes;

/**
 * The row is its own layout root: the inflated children are attached directly to this LinearLayout
 * rather than to a nested container.
 */
public final class LocaleEntryView extends LinearLayout {
   /**
    * Set once in the constructor and only when both child views were found, so any constructed
    * instance has a complete binding. setLanguage$feature_release reaches the image and the text
    * view only through this field.
    */
   public final LocaleEntryBinding binding;

   public LocaleEntryView(Context context, AttributeSet set) {
      super(context, set);
      // Passing this as the root attaches the layout's children to this view, which is what lets
      // findChildViewById below locate them by id.
      LayoutInflater.from(context).inflate(2131427500, this);
      // id tracks the view currently being looked up, so that when a lookup returns null the
      // exception below can name the exact missing view rather than a generic one.
      int id = 2131231327;
      TerritoryImageView territoryImage = (TerritoryImageView) ViewFinder.findChildViewById(this, 2131231327);
      if (territoryImage != null) {
         // Advancing id before the second lookup means that if the image was found but the text
         // view was not, the error message names the text view's id, not the image's.
         id = 2131231335;
         PrimaryTextView nameText = (PrimaryTextView) ViewFinder.findChildViewById(this, 2131231335);
         if (nameText != null) {
            // Reached only when both lookups returned non-null; every other path falls through to
            // the throw, so binding is never left null on a constructed instance.
            binding = new LocaleEntryBinding(this, territoryImage, nameText);
            // center vertically, horizontal orientation
            setGravity(16);
            setOrientation(0);
            return;
         }
      }

      // getResourceName turns the integer id into its full package:type/entry name, giving a
      // readable message instead of a bare number.
      String resourceName = getResources().getResourceName(id);
      // Throwing from the constructor makes inflation of the row fail at once, rather than
      // producing a view whose binding could not be used later.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Chooses one region for the locale, resolves its flag drawable, and writes image,
    * accessibility text, color and label into the bound children. Throws UnmatchedBranchException
    * when the chosen region matches none of the tested constants, in which case nothing in the row
    * is changed.
    */
   public final void setLanguage$feature_release(LocaleTranslation localeTranslation) {
      Locale2 locale = localeTranslation.locale;
      Language language = locale.language;
      // region may be null; the branches below check it before using it, falling back to the
      // language's default.
      Region region = locale.region;
      Region shownRegion;
      // Chinese with the Taiwan region is shown with the Hong Kong flag
      if (language == Language.CHINESE && region == Territory.TAIWAN) {
         shownRegion = Territory.HONG_KONG;
      } else if (region != null) {
         shownRegion = region;
      } else {
         // With no region the language's default region stands in; if that is null as well, no
         // comparison in the chain below matches and the method ends in UnmatchedBranchException.
         shownRegion = language.defaultRegion;
      }

      LocaleEntryBinding binding = this.binding;
      TerritoryImageView territoryImage = (TerritoryImageView) binding.territoryImage;
      // Boxed Integer so that null can mark a region that has no drawable of its own; it is
      // resolved to a concrete id after the chain.
      Integer flagResource;
      // Every test compares by reference (==) against constants of Territory or SpecialRegion, so
      // each region matches at most one branch and the order of tests does not change the outcome.
      // Each matching branch assigns a drawable resource id for setImageResource.
      if (shownRegion == Territory.AFGHANISTAN) {
         flagResource = 2131165505;
      } else if (shownRegion == Territory.ALAND_ISLANDS) {
         flagResource = 2131165506;
      } else if (shownRegion == Territory.ALBANIA) {
         flagResource = 2131165507;
      } else if (shownRegion == Territory.ALGERIA) {
         flagResource = 2131165508;
      } else if (shownRegion == Territory.AMERICAN_SAMOA) {
         flagResource = 2131165509;
      } else if (shownRegion == Territory.ANDORRA) {
         flagResource = 2131165510;
      } else if (shownRegion == Territory.ANGOLA) {
         flagResource = 2131165511;
      } else if (shownRegion == Territory.ANGUILLA) {
         flagResource = 2131165512;
      } else if (shownRegion == Territory.ANTARCTICA) {
         flagResource = 2131165513;
      } else if (shownRegion == Territory.ANTIGUA_AND_BARBUDA) {
         flagResource = 2131165514;
      } else if (shownRegion == Territory.ARGENTINA) {
         flagResource = 2131165515;
      } else if (shownRegion == Territory.ARMENIA) {
         flagResource = 2131165516;
      } else if (shownRegion == Territory.ARUBA) {
         flagResource = 2131165517;
      } else if (shownRegion != Territory.AUSTRALIA && shownRegion != Territory.HEARD_ISLAND_AND_MCDONALD_ISLANDS) {
         if (shownRegion == Territory.AUSTRIA) {
            flagResource = 2131165519;
         } else if (shownRegion == Territory.AZERBAIJAN) {
            flagResource = 2131165520;
         } else if (shownRegion == Territory.BAHAMAS) {
            flagResource = 2131165521;
         } else if (shownRegion == Territory.BAHRAIN) {
            flagResource = 2131165522;
         } else if (shownRegion == Territory.BANGLADESH) {
            flagResource = 2131165523;
         } else if (shownRegion == Territory.BARBADOS) {
            flagResource = 2131165524;
         } else if (shownRegion == Territory.BELARUS) {
            flagResource = 2131165525;
         } else if (shownRegion == Territory.BELGIUM) {
            flagResource = 2131165526;
         } else if (shownRegion == Territory.BELIZE) {
            flagResource = 2131165527;
         } else if (shownRegion == Territory.BENIN) {
            flagResource = 2131165528;
         } else if (shownRegion == Territory.BERMUDA) {
            flagResource = 2131165529;
         } else if (shownRegion == Territory.BHUTAN) {
            flagResource = 2131165530;
         } else if (shownRegion == Territory.BOLIVIA) {
            flagResource = 2131165531;
         } else if (shownRegion == Territory.BONAIRE) {
            flagResource = 2131165532;
         } else if (shownRegion == Territory.BOSNIA_AND_HERZEGOVINA) {
            flagResource = 2131165533;
         } else if (shownRegion == Territory.BOTSWANA) {
            flagResource = 2131165534;
         } else if (shownRegion == Territory.BRAZIL) {
            flagResource = 2131165535;
         } else if (shownRegion == Territory.BRITISH_INDIAN_OCEAN_TERRITORY) {
            flagResource = 2131165536;
         } else if (shownRegion == Territory.BRITISH_VIRGIN_ISLANDS) {
            flagResource = 2131165537;
         } else if (shownRegion == Territory.BRUNEI) {
            flagResource = 2131165538;
         } else if (shownRegion == Territory.BULGARIA) {
            flagResource = 2131165539;
         } else if (shownRegion == Territory.BURKINA_FASO) {
            flagResource = 2131165540;
         } else if (shownRegion == Territory.BURUNDI) {
            flagResource = 2131165541;
         } else if (shownRegion == Territory.CAMBODIA) {
            flagResource = 2131165542;
         } else if (shownRegion == Territory.CAMEROON) {
            flagResource = 2131165543;
         } else if (shownRegion == Territory.CANADA) {
            flagResource = 2131165544;
         } else if (shownRegion == Territory.CAPE_VERDE) {
            flagResource = 2131165545;
         } else if (shownRegion == Territory.CAYMAN_ISLANDS) {
            flagResource = 2131165546;
         } else if (shownRegion == Territory.CENTRAL_AFRICAN_REPUBLIC) {
            flagResource = 2131165547;
         } else if (shownRegion == Territory.CHAD) {
            flagResource = 2131165548;
         } else if (shownRegion == Territory.CHILE) {
            flagResource = 2131165549;
         } else if (shownRegion == Territory.CHINA) {
            flagResource = 2131165550;
         } else if (shownRegion == Territory.CHRISTMAS_ISLAND) {
            flagResource = 2131165551;
         } else if (shownRegion == Territory.COCOS_ISLANDS) {
            flagResource = 2131165552;
         } else if (shownRegion == Territory.COLOMBIA) {
            flagResource = 2131165553;
         } else if (shownRegion == Territory.COMOROS) {
            flagResource = 2131165554;
         } else if (shownRegion == Territory.COOK_ISLANDS) {
            flagResource = 2131165555;
         } else if (shownRegion == Territory.COSTA_RICA) {
            flagResource = 2131165556;
         } else if (shownRegion == Territory.COTE_DIVOIRE) {
            flagResource = 2131165557;
         } else if (shownRegion == Territory.CROATIA) {
            flagResource = 2131165558;
         } else if (shownRegion == Territory.CUBA) {
            flagResource = 2131165559;
         } else if (shownRegion == Territory.CURACAO) {
            flagResource = 2131165560;
         } else if (shownRegion == Territory.CYPRUS) {
            flagResource = 2131165561;
         } else if (shownRegion == Territory.CZECHIA) {
            flagResource = 2131165562;
         } else if (shownRegion == Territory.DEMOCRATIC_REPUBLIC_OF_CONGO) {
            flagResource = 2131165563;
         } else if (shownRegion == Territory.DENMARK) {
            flagResource = 2131165564;
         } else if (shownRegion == Territory.DJIBOUTI) {
            flagResource = 2131165565;
         } else if (shownRegion == Territory.DOMINICA) {
            flagResource = 2131165566;
         } else if (shownRegion == Territory.DOMINICAN_REPUBLIC) {
            flagResource = 2131165567;
         } else if (shownRegion == Territory.ECUADOR) {
            flagResource = 2131165568;
         } else if (shownRegion == Territory.EGYPT) {
            flagResource = 2131165569;
         } else if (shownRegion == Territory.EL_SALVADOR) {
            flagResource = 2131165570;
         } else if (shownRegion == Territory.ENGLAND) {
            flagResource = 2131165571;
         } else if (shownRegion == Territory.EQUATORIAL_GUINEA) {
            flagResource = 2131165572;
         } else if (shownRegion == Territory.ERITREA) {
            flagResource = 2131165573;
         } else if (shownRegion == Territory.ESTONIA) {
            flagResource = 2131165574;
         } else if (shownRegion == Territory.ESWATINI) {
            flagResource = 2131165575;
         } else if (shownRegion == Territory.ETHIOPIA) {
            flagResource = 2131165576;
         } else if (shownRegion == Territory.FALKLAND_ISLANDS) {
            flagResource = 2131165577;
         } else if (shownRegion == Territory.FAROE_ISLANDS) {
            flagResource = 2131165578;
         } else if (shownRegion == Territory.FIJI) {
            flagResource = 2131165579;
         } else if (shownRegion == Territory.FINLAND) {
            flagResource = 2131165580;
         } else if (shownRegion != Territory.FRANCE && shownRegion != Territory.GUADELOUPE && shownRegion != Territory.REUNION && shownRegion != Territory.WALLIS_AND_FUTUNA && shownRegion != Territory.FRENCH_SOUTHERN_AND_ANTARCTIC_LANDS && shownRegion != Territory.SAINT_PIERRE_AND_MIQUELON && shownRegion != Territory.SAINT_MARTIN) {
            if (shownRegion == Territory.FRENCH_GUIANA) {
               flagResource = 2131165582;
            } else if (shownRegion == Territory.FRENCH_POLYNESIA) {
               flagResource = 2131165583;
            } else if (shownRegion == Territory.GABON) {
               flagResource = 2131165584;
            } else if (shownRegion == Territory.GAMBIA) {
               flagResource = 2131165585;
            } else if (shownRegion == Territory.GEORGIA) {
               flagResource = 2131165586;
            } else if (shownRegion == Territory.GERMANY) {
               flagResource = 2131165587;
            } else if (shownRegion == Territory.GHANA) {
               flagResource = 2131165588;
            } else if (shownRegion == Territory.GIBRALTAR) {
               flagResource = 2131165589;
            } else if (shownRegion == Territory.GREECE) {
               flagResource = 2131165590;
            } else if (shownRegion == Territory.GREENLAND) {
               flagResource = 2131165591;
            } else if (shownRegion == Territory.GRENADA) {
               flagResource = 2131165592;
            } else if (shownRegion == Territory.GUAM) {
               flagResource = 2131165593;
            } else if (shownRegion == Territory.GUATEMALA) {
               flagResource = 2131165594;
            } else if (shownRegion == Territory.GUERNSEY) {
               flagResource = 2131165595;
            } else if (shownRegion == Territory.GUINEA) {
               flagResource = 2131165596;
            } else if (shownRegion == Territory.GUINEA_BISSAU) {
               flagResource = 2131165597;
            } else if (shownRegion == Territory.GUYANA) {
               flagResource = 2131165598;
            } else if (shownRegion == Territory.HAITI) {
               flagResource = 2131165599;
            } else if (shownRegion == Territory.HONDURAS) {
               flagResource = 2131165600;
            } else if (shownRegion == Territory.HONG_KONG) {
               flagResource = 2131165601;
            } else if (shownRegion == Territory.HUNGARY) {
               flagResource = 2131165602;
            } else if (shownRegion == Territory.ICELAND) {
               flagResource = 2131165603;
            } else if (shownRegion == Territory.INDIA) {
               flagResource = 2131165604;
            } else if (shownRegion == Territory.INDONESIA) {
               flagResource = 2131165605;
            } else if (shownRegion == Territory.IRAN) {
               flagResource = 2131165606;
            } else if (shownRegion == Territory.IRAQ) {
               flagResource = 2131165607;
            } else if (shownRegion == Territory.IRELAND) {
               flagResource = 2131165608;
            } else if (shownRegion == Territory.ISLE_OF_MAN) {
               flagResource = 2131165609;
            } else if (shownRegion == Territory.ISRAEL) {
               flagResource = 2131165610;
            } else if (shownRegion == Territory.ITALY) {
               flagResource = 2131165611;
            } else if (shownRegion == Territory.JAMAICA) {
               flagResource = 2131165612;
            } else if (shownRegion == Territory.JAPAN) {
               flagResource = 2131165613;
            } else if (shownRegion == Territory.JERSEY) {
               flagResource = 2131165614;
            } else if (shownRegion == Territory.JORDAN) {
               flagResource = 2131165615;
            } else if (shownRegion == Territory.KAZAKHSTAN) {
               flagResource = 2131165616;
            } else if (shownRegion == Territory.KENYA) {
               flagResource = 2131165617;
            } else if (shownRegion == Territory.KIRIBATI) {
               flagResource = 2131165618;
            } else if (shownRegion == Territory.KOSOVO) {
               flagResource = 2131165619;
            } else if (shownRegion == Territory.KUWAIT) {
               flagResource = 2131165620;
            } else if (shownRegion == Territory.KYRGYZSTAN) {
               flagResource = 2131165621;
            } else if (shownRegion == Territory.LAOS) {
               flagResource = 2131165622;
            } else if (shownRegion == Territory.LATVIA) {
               flagResource = 2131165623;
            } else if (shownRegion == Territory.LEBANON) {
               flagResource = 2131165624;
            } else if (shownRegion == Territory.LESOTHO) {
               flagResource = 2131165625;
            } else if (shownRegion == Territory.LIBERIA) {
               flagResource = 2131165626;
            } else if (shownRegion == Territory.LIBYA) {
               flagResource = 2131165627;
            } else if (shownRegion == Territory.LIECHTENSTEIN) {
               flagResource = 2131165628;
            } else if (shownRegion == Territory.LITHUANIA) {
               flagResource = 2131165629;
            } else if (shownRegion == Territory.LUXEMBOURG) {
               flagResource = 2131165630;
            } else if (shownRegion == Territory.MACAO) {
               flagResource = 2131165631;
            } else if (shownRegion == Territory.MADAGASCAR) {
               flagResource = 2131165632;
            } else if (shownRegion == Territory.MALAWI) {
               flagResource = 2131165633;
            } else if (shownRegion == Territory.MALAYSIA) {
               flagResource = 2131165634;
            } else if (shownRegion == Territory.MALDIVES) {
               flagResource = 2131165635;
            } else if (shownRegion == Territory.MALI) {
               flagResource = 2131165636;
            } else if (shownRegion == Territory.MALTA) {
               flagResource = 2131165637;
            } else if (shownRegion == Territory.MARSHALL_ISLAND) {
               flagResource = 2131165638;
            } else if (shownRegion == Territory.MARTINIQUE) {
               flagResource = 2131165639;
            } else if (shownRegion == Territory.MAURITANIA) {
               flagResource = 2131165640;
            } else if (shownRegion == Territory.MAURITIUS) {
               flagResource = 2131165641;
            } else if (shownRegion == Territory.MAYOTTE) {
               flagResource = 2131165642;
            } else if (shownRegion == Territory.MEXICO) {
               flagResource = 2131165643;
            } else if (shownRegion == Territory.MICRONESIA) {
               flagResource = 2131165644;
            } else if (shownRegion == Territory.MOLDOVA) {
               flagResource = 2131165645;
            } else if (shownRegion == Territory.MONACO) {
               flagResource = 2131165646;
            } else if (shownRegion == Territory.MONGOLIA) {
               flagResource = 2131165647;
            } else if (shownRegion == Territory.MONTENEGRO) {
               flagResource = 2131165648;
            } else if (shownRegion == Territory.MONTSERRAT) {
               flagResource = 2131165649;
            } else if (shownRegion == Territory.MOROCCO) {
               flagResource = 2131165650;
            } else if (shownRegion == Territory.MOZAMBIQUE) {
               flagResource = 2131165651;
            } else if (shownRegion == Territory.MYANMAR) {
               flagResource = 2131165652;
            } else if (shownRegion == Territory.NAMIBIA) {
               flagResource = 2131165653;
            } else if (shownRegion == Territory.NAURU) {
               flagResource = 2131165654;
            } else if (shownRegion == Territory.NEPAL) {
               flagResource = 2131165655;
            } else if (shownRegion == Territory.NETHERLANDS) {
               flagResource = 2131165656;
            } else if (shownRegion == Territory.NEW_CALEDONIA) {
               flagResource = 2131165657;
            } else if (shownRegion == Territory.NEW_ZEALAND) {
               flagResource = 2131165658;
            } else if (shownRegion == Territory.NICARAGUA) {
               flagResource = 2131165659;
            } else if (shownRegion == Territory.NIGER) {
               flagResource = 2131165660;
            } else if (shownRegion == Territory.NIGERIA) {
               flagResource = 2131165661;
            } else if (shownRegion == Territory.NIUE) {
               flagResource = 2131165662;
            } else if (shownRegion == Territory.NORFOLK_ISLAND) {
               flagResource = 2131165663;
            } else if (shownRegion == Territory.NORTHERN_MARIANA_ISLANDS) {
               flagResource = 2131165666;
            } else if (shownRegion == Territory.NORTH_KOREA) {
               flagResource = 2131165664;
            } else if (shownRegion == Territory.NORTH_MACEDONIA) {
               flagResource = 2131165665;
            } else if (shownRegion != Territory.NORWAY && shownRegion != Territory.SVALBARD_AND_JAN_MAYEN && shownRegion != Territory.BOUVET_ISLAND) {
               if (shownRegion == Territory.OMAN) {
                  flagResource = 2131165668;
               } else if (shownRegion == Territory.PAKISTAN) {
                  flagResource = 2131165669;
               } else if (shownRegion == Territory.PALAU) {
                  flagResource = 2131165670;
               } else if (shownRegion == Territory.PALESTINE) {
                  flagResource = 2131165671;
               } else if (shownRegion == Territory.PANAMA) {
                  flagResource = 2131165672;
               } else if (shownRegion == Territory.PAPUA_NEW_GUINEA) {
                  flagResource = 2131165673;
               } else if (shownRegion == Territory.PARAGUAY) {
                  flagResource = 2131165674;
               } else if (shownRegion == Territory.PERU) {
                  flagResource = 2131165675;
               } else if (shownRegion == Territory.PHILIPPINES) {
                  flagResource = 2131165676;
               } else if (shownRegion == Territory.PITCAIRN_ISLANDS) {
                  flagResource = 2131165677;
               } else if (shownRegion == Territory.POLAND) {
                  flagResource = 2131165678;
               } else if (shownRegion == Territory.PORTUGAL) {
                  flagResource = 2131165679;
               } else if (shownRegion == Territory.PUERTO_RICO) {
                  flagResource = 2131165680;
               } else if (shownRegion == Territory.QATAR) {
                  flagResource = 2131165681;
               } else if (shownRegion == Territory.REPUBLIC_OF_THE_CONGO) {
                  flagResource = 2131165682;
               } else if (shownRegion == Territory.ROMANIA) {
                  flagResource = 2131165683;
               } else if (shownRegion == Territory.RUSSIA) {
                  flagResource = 2131165684;
               } else if (shownRegion == Territory.RWANDA) {
                  flagResource = 2131165685;
               } else if (shownRegion == Territory.SAHRAWI_ARAB_DEMOCRATIC_REPUBLIC) {
                  flagResource = 2131165686;
               } else if (shownRegion == Territory.SAINT_BARTS) {
                  flagResource = 2131165687;
               } else if (shownRegion != Territory.SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA && shownRegion != Territory.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS) {
                  if (shownRegion == Territory.SAINT_KITTS_AND_NEVIS) {
                     flagResource = 2131165688;
                  } else if (shownRegion == Territory.SAINT_LUCIA) {
                     flagResource = 2131165689;
                  } else if (shownRegion == Territory.SAINT_VINCENT_AND_THE_GRENADINES) {
                     flagResource = 2131165690;
                  } else if (shownRegion == Territory.SAMOA) {
                     flagResource = 2131165691;
                  } else if (shownRegion == Territory.SAN_MARINO) {
                     flagResource = 2131165692;
                  } else if (shownRegion == Territory.SAO_TOME_AND_PRINCE) {
                     flagResource = 2131165693;
                  } else if (shownRegion == Territory.SAUDI_ARABIA) {
                     flagResource = 2131165694;
                  } else if (shownRegion == Territory.SENEGAL) {
                     flagResource = 2131165695;
                  } else if (shownRegion == Territory.SERBIA) {
                     flagResource = 2131165696;
                  } else if (shownRegion == Territory.SEYCHELLES) {
                     flagResource = 2131165697;
                  } else if (shownRegion == Territory.SIERRA_LEONE) {
                     flagResource = 2131165698;
                  } else if (shownRegion == Territory.SINGAPORE) {
                     flagResource = 2131165699;
                  } else if (shownRegion == Territory.SINT_MAARTEN) {
                     flagResource = 2131165700;
                  } else if (shownRegion == Territory.SLOVAKIA) {
                     flagResource = 2131165701;
                  } else if (shownRegion == Territory.SLOVENIA) {
                     flagResource = 2131165702;
                  } else if (shownRegion == Territory.SOLOMON_ISLANDS) {
                     flagResource = 2131165703;
                  } else if (shownRegion == Territory.SOMALIA) {
                     flagResource = 2131165704;
                  } else if (shownRegion == Territory.SOUTH_AFRICA) {
                     flagResource = 2131165705;
                  } else if (shownRegion == Territory.SOUTH_KOREA) {
                     flagResource = 2131165706;
                  } else if (shownRegion == Territory.SOUTH_SUDAN) {
                     flagResource = 2131165707;
                  } else if (shownRegion == Territory.SPAIN) {
                     flagResource = 2131165708;
                  } else if (shownRegion == Territory.SRI_LANKA) {
                     flagResource = 2131165709;
                  } else if (shownRegion == Territory.SUDAN) {
                     flagResource = 2131165710;
                  } else if (shownRegion == Territory.SURINAME) {
                     flagResource = 2131165711;
                  } else if (shownRegion == Territory.SWEDEN) {
                     flagResource = 2131165712;
                  } else if (shownRegion == Territory.SWITZERLAND) {
                     flagResource = 2131165713;
                  } else if (shownRegion == Territory.SYRIA) {
                     // Reached only for languages other than Chinese, since a Chinese entry with
                     // region TAIWAN was already redirected to HONG_KONG.
                     flagResource = 2131165714;
                  } else if (shownRegion == Territory.TAIWAN) {
                     flagResource = 2131165715;
                  } else if (shownRegion == Territory.TAJIKISTAN) {
                     flagResource = 2131165716;
                  } else if (shownRegion == Territory.TANZANIA) {
                     flagResource = 2131165717;
                  } else if (shownRegion == Territory.THAILAND) {
                     flagResource = 2131165718;
                  } else if (shownRegion == Territory.TIMOR_LESTE) {
                     flagResource = 2131165719;
                  } else if (shownRegion == Territory.TOGO) {
                     flagResource = 2131165720;
                  } else if (shownRegion == Territory.TOKELAU) {
                     flagResource = 2131165721;
                  } else if (shownRegion == Territory.TONGA) {
                     flagResource = 2131165722;
                  } else if (shownRegion == Territory.TRINIDAD_AND_TOBAGO) {
                     flagResource = 2131165723;
                  } else if (shownRegion == Territory.TUNISIA) {
                     flagResource = 2131165724;
                  } else if (shownRegion == Territory.TURKEY) {
                     flagResource = 2131165725;
                  } else if (shownRegion == Territory.TURKMENISTAN) {
                     flagResource = 2131165726;
                  } else if (shownRegion == Territory.TURKS_AND_CAICOS) {
                     flagResource = 2131165727;
                  } else if (shownRegion == Territory.TUVALU) {
                     flagResource = 2131165728;
                  } else if (shownRegion == Territory.UGANDA) {
                     flagResource = 2131165729;
                  } else if (shownRegion == Territory.UKRAINE) {
                     flagResource = 2131165730;
                  } else if (shownRegion == Territory.UNITED_ARAB_EMIRATES) {
                     flagResource = 2131165731;
                  } else if (shownRegion == Territory.URUGUAY) {
                     flagResource = 2131165734;
                  } else if (shownRegion != Territory.USA && shownRegion != Territory.UNITED_STATES_MINOR_OUTLYING_ISLANDS) {
                     if (shownRegion == Territory.US_VIRGIN_ISLANDS) {
                        flagResource = 2131165735;
                     } else if (shownRegion == Territory.UZBEKISTAN) {
                        flagResource = 2131165737;
                     } else if (shownRegion == Territory.VANUATU) {
                        flagResource = 2131165738;
                     } else if (shownRegion == Territory.VATICAN_CITY) {
                        flagResource = 2131165739;
                     } else if (shownRegion == Territory.VENEZUELA) {
                        flagResource = 2131165740;
                     } else if (shownRegion == Territory.VIETNAM) {
                        flagResource = 2131165741;
                     } else if (shownRegion == Territory.YEMEN) {
                        flagResource = 2131165742;
                     } else if (shownRegion == Territory.ZAMBIA) {
                        flagResource = 2131165743;
                     } else if (shownRegion == Territory.ZIMBABWE) {
                        flagResource = 2131165744;
                     } else if (shownRegion == SpecialRegion.LATIN_AMERICA) {
                        flagResource = null;
                     } else if (shownRegion == SpecialRegion.CANARY_ISLANDS) {
                        flagResource = 2131165745;
                     } else if (shownRegion == SpecialRegion.EUROPEAN_UNION) {
                        flagResource = 2131165746;
                     } else if (shownRegion == SpecialRegion.INTERNATIONAL_WATERS) {
                        flagResource = 2131165747;
                     } else {
                        throw new UnmatchedBranchException();
                     }
                  } else {
                     // Shared by USA and UNITED_STATES_MINOR_OUTLYING_ISLANDS.
                     flagResource = 2131165736;
                  }
               } else {
                  // Shared by SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA and
                  // SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS.
                  flagResource = 2131165732;
               }
            } else {
               // Shared by NORWAY, SVALBARD_AND_JAN_MAYEN and BOUVET_ISLAND.
               flagResource = 2131165667;
            }
         } else {
            // Shared by FRANCE and the six other regions tested alongside it.
            flagResource = 2131165581;
         }
      } else {
         // Shared by AUSTRALIA and HEARD_ISLAND_AND_MCDONALD_ISLANDS.
         flagResource = 2131165518;
      }

      // regions without a flag of their own use the fallback drawable
      int flagResourceId;
      if (flagResource != null) {
         // Unboxing is safe here because the null case is handled by the else branch.
         flagResourceId = flagResource.intValue();
      } else {
         flagResourceId = 2131165733;
      }

      // Runs only after a region was matched, so a failed lookup never leaves the image
      // half-updated.
      territoryImage.setImageResource(flagResourceId);
      // Removes any color filter set on this image view earlier, so the flag is drawn in its own
      // colors.
      territoryImage.clearColorFilter();
      // Uses the shown region's name, not the locale's own region, so the spoken description
      // matches the flag; for Chinese with TAIWAN it is Hong Kong's name.
      territoryImage.setContentDescription(shownRegion.getName());
      // A language-only Java Locale, with an empty country, whose getDisplayLanguage names the
      // language in the device's default locale; for example a code of "de" on a device set to
      // English yields "German".
      String displayLanguage = new Locale(language.code, "").getDisplayLanguage();
      // The value returned here, not the raw display language, becomes the first line of the row's
      // text.
      String languageName = DisplayNames.displayName(displayLanguage);
      // Java's Locale.toString gives the form language_COUNTRY, for example "en_US", or just "en"
      // when the default has no country.
      String defaultLocale = Locale.getDefault().toString();
      // the entry matching the device's default locale is highlighted
      boolean isCurrent = locale.equals(Locale2.Companion.fromString(defaultLocale));

      Context context = this.getContext();
      // The theme provider comes from the context; its colors are then chosen for the current
      // ThemeMode, so the row follows the active theme.
      ThemeProvider themeProvider = Themes.themeProvider(context);
      Context themeContext = this.getContext();
      ThemeColors colors = themeProvider.colors(ThemeMode.current(themeContext));
      PrimaryTextView nameText = (PrimaryTextView) binding.nameText;
      int textColor;
      // Only the row matching the device default gets the primary color; every other row uses the
      // secondary one.
      if (isCurrent) {
         textColor = colors.primary();
      } else {
         textColor = colors.secondary();
      }

      nameText.setTextColor(textColor);
      Context formatterContext = this.getContext();
      TextFormatter textFormatter = Themes.textFormatter(formatterContext);
      // Two items in fixed order: the localized language name first, then the translation text
      // from the LocaleTranslation.
      List names = CollectionsKt.listOf(new String[]{languageName, localeTranslation.translation});
      // Joining with Separator.NEW_LINE puts the language name and the translation on separate
      // lines within the one text view, e.g. "German" above the translated text.
      nameText.setText(TextFormatter.join(textFormatter, Separator.NEW_LINE, names));
   }
}
