package com.telnelio.digitalplannerapp.core.common;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int black_primary = 0x7f050027;

    public static final int black_primary_variant = 0x7f050028;

    public static final int black_text_primary = 0x7f050029;

    public static final int gray = 0x7f05006b;

    public static final int purple_200 = 0x7f050286;

    public static final int purple_500 = 0x7f050287;

    public static final int purple_700 = 0x7f050288;

    public static final int teal_200 = 0x7f050295;

    public static final int teal_700 = 0x7f050296;

    public static final int white = 0x7f0502a4;

    public static final int yellow_secondary = 0x7f0502aa;

    public static final int yellow_secondary_variant = 0x7f0502ab;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ai_limit_dialog_bg = 0x7f07009e;

    public static final int background_button_buy = 0x7f0700a4;

    public static final int background_offer = 0x7f0700a5;

    public static final int background_offer_tabs = 0x7f0700a6;

    public static final int background_offer_templates = 0x7f0700a7;

    public static final int eraser_active = 0x7f0700be;

    public static final int eraser_inactive = 0x7f0700bf;

    public static final int feather_active = 0x7f0700c0;

    public static final int feather_inactive = 0x7f0700c1;

    public static final int frame_border = 0x7f0700c2;

    public static final int ic_arrow_right = 0x7f0700c5;

    public static final int ic_cross_p = 0x7f0700d2;

    public static final int ic_more = 0x7f0700d9;

    public static final int ic_new = 0x7f0700de;

    public static final int ic_none = 0x7f0700e0;

    public static final int icon_ai = 0x7f0700e4;

    public static final int icon_arrow = 0x7f0700e5;

    public static final int icon_back = 0x7f0700e6;

    public static final int icon_brush = 0x7f0700e8;

    public static final int icon_brush_size = 0x7f0700e9;

    public static final int icon_character = 0x7f0700ea;

    public static final int icon_check_off = 0x7f0700eb;

    public static final int icon_close = 0x7f0700ec;

    public static final int icon_color_none = 0x7f0700ed;

    public static final int icon_copy = 0x7f0700ee;

    public static final int icon_delete = 0x7f0700ef;

    public static final int icon_download = 0x7f0700f0;

    public static final int icon_gallery = 0x7f0700f1;

    public static final int icon_interligne = 0x7f0700f2;

    public static final int icon_keyboard = 0x7f0700f3;

    public static final int icon_like = 0x7f0700f4;

    public static final int icon_more = 0x7f0700f6;

    public static final int icon_offer_ai_feature = 0x7f0700f7;

    public static final int icon_offer_check = 0x7f0700f8;

    public static final int icon_offer_feature_2 = 0x7f0700f9;

    public static final int icon_offer_feature_3 = 0x7f0700fa;

    public static final int icon_offer_feature_4 = 0x7f0700fb;

    public static final int icon_offer_title = 0x7f0700fc;

    public static final int icon_opacity = 0x7f0700fd;

    public static final int icon_pages = 0x7f0700fe;

    public static final int icon_palletes = 0x7f0700ff;

    public static final int icon_pen = 0x7f070100;

    public static final int icon_premium = 0x7f070101;

    public static final int icon_premium_content = 0x7f070102;

    public static final int icon_premium_mini = 0x7f070103;

    public static final int icon_redo = 0x7f070104;

    public static final int icon_remove_background = 0x7f070105;

    public static final int icon_reset = 0x7f070106;

    public static final int icon_save = 0x7f070107;

    public static final int icon_share = 0x7f07010a;

    public static final int icon_splash_screen = 0x7f07010c;

    public static final int icon_state_done = 0x7f07010f;

    public static final int icon_sticker = 0x7f070110;

    public static final int icon_text = 0x7f070111;

    public static final int icon_text_bold_active = 0x7f070112;

    public static final int icon_text_bold_inactive = 0x7f070113;

    public static final int icon_text_font = 0x7f070114;

    public static final int icon_text_italicon_active = 0x7f070115;

    public static final int icon_text_italicon_inactive = 0x7f070116;

    public static final int icon_text_strikethrough_inactive = 0x7f070117;

    public static final int icon_text_strikethrought_active = 0x7f070118;

    public static final int icon_text_style = 0x7f070119;

    public static final int icon_text_underline_active = 0x7f07011a;

    public static final int icon_text_underline_inactive = 0x7f07011b;

    public static final int icon_undo = 0x7f07011c;

    public static final int icon_vertical_dots = 0x7f07011d;

    public static final int offer_features_bg = 0x7f070165;

    public static final int page_background_image = 0x7f07016c;

    public static final int pen_active = 0x7f07016d;

    public static final int pen_inactive = 0x7f07016e;

    public static final int pencil_active = 0x7f07016f;

    public static final int pencil_inactive = 0x7f070170;

    public static final int popup_ai_shield = 0x7f070171;

    public static final int popup_get_img = 0x7f070172;

    public static final int rectangle = 0x7f070173;

    public static final int rectangle_border = 0x7f070174;

    public static final int rectangle_button = 0x7f070175;

    public static final int rounded_activte_offer_layout = 0x7f070178;

    public static final int rounded_button_corners = 0x7f07017a;

    public static final int rounded_button_corners_left = 0x7f07017b;

    public static final int rounded_button_corners_rigth = 0x7f07017c;

    public static final int rounded_dialog = 0x7f07017d;

    public static final int rounded_dialog_black = 0x7f07017e;

    public static final int rounded_inactivte_offer_layout = 0x7f07017f;

    public static final int rounded_view = 0x7f070180;

    public static final int white_border = 0x7f070187;

    private drawable() {
    }
  }

  public static final class font {
    public static final int balsamiq_sans_bold = 0x7f080000;

    public static final int balsamiq_sans_regular = 0x7f080001;

    public static final int librebaskerville_bold = 0x7f080002;

    public static final int poppins_regular = 0x7f080003;

    public static final int pt_serif_bold = 0x7f080004;

    public static final int raleway_bold = 0x7f080005;

    public static final int raleway_medium = 0x7f080006;

    public static final int raleway_regular = 0x7f080007;

    public static final int raleway_semi_bold = 0x7f080008;

    public static final int rawline_bold = 0x7f080009;

    public static final int rawline_light = 0x7f08000a;

    public static final int rawline_regular = 0x7f08000b;

    public static final int rawline_semibold = 0x7f08000c;

    public static final int sf_pro_display_bold = 0x7f08000d;

    public static final int shadow_regular = 0x7f08000e;

    public static final int skia = 0x7f08000f;

    private font() {
    }
  }

  public static final class id {
    public static final int listview_background_shape = 0x7f09014b;

    public static final int empty_page_premuim_image_view = 0x7f0900dd;

    public static final int page_template_preview_image = 0x7f0901bd;

    public static final int template_frame_layout = 0x7f090267;

    private id() {
    }
  }

  public static final class layout {
    public static final int template_page_item = 0x7f0c0081;

    private layout() {
    }
  }

  public static final class string {
    public static final int access_to_all_templates_and_covers = 0x7f12001b;

    public static final int ai_art = 0x7f12001c;

    public static final int ai_art_generation = 0x7f12001d;

    public static final int ai_back_to_generate = 0x7f12001e;

    public static final int ai_delete = 0x7f12001f;

    public static final int ai_description = 0x7f120020;

    public static final int ai_description_placeholder = 0x7f120021;

    public static final int ai_edit_format = 0x7f120022;

    public static final int ai_favorites = 0x7f120023;

    public static final int ai_generate = 0x7f120024;

    public static final int ai_generating_loader = 0x7f120025;

    public static final int ai_get_premium = 0x7f120026;

    public static final int ai_hints = 0x7f120027;

    public static final int ai_limit_reached = 0x7f120028;

    public static final int ai_no = 0x7f120029;

    public static final int ai_popup_text = 0x7f12002a;

    public static final int ai_popup_title = 0x7f12002b;

    public static final int ai_remove_background = 0x7f12002c;

    public static final int ai_requests = 0x7f12002d;

    public static final int ai_reset_result_confirm = 0x7f12002e;

    public static final int ai_results = 0x7f12002f;

    public static final int ai_save = 0x7f120030;

    public static final int ai_tips_1 = 0x7f120031;

    public static final int ai_tips_10 = 0x7f120032;

    public static final int ai_tips_11 = 0x7f120033;

    public static final int ai_tips_12 = 0x7f120034;

    public static final int ai_tips_13 = 0x7f120035;

    public static final int ai_tips_14 = 0x7f120036;

    public static final int ai_tips_15 = 0x7f120037;

    public static final int ai_tips_2 = 0x7f120038;

    public static final int ai_tips_3 = 0x7f120039;

    public static final int ai_tips_4 = 0x7f12003a;

    public static final int ai_tips_5 = 0x7f12003b;

    public static final int ai_tips_6 = 0x7f12003c;

    public static final int ai_tips_7 = 0x7f12003d;

    public static final int ai_tips_8 = 0x7f12003e;

    public static final int ai_tips_9 = 0x7f12003f;

    public static final int ai_yes = 0x7f120040;

    public static final int all_drawing_tools_and_stickers = 0x7f120041;

    public static final int app_name = 0x7f120043;

    public static final int attention = 0x7f120045;

    public static final int background_color = 0x7f120046;

    public static final int cancel = 0x7f120054;

    public static final int category_christmas = 0x7f120055;

    public static final int category_habit_tracker = 0x7f120056;

    public static final int category_halloween = 0x7f120057;

    public static final int category_other = 0x7f120058;

    public static final int category_personal_development = 0x7f120059;

    public static final int category_planning = 0x7f12005a;

    public static final int category_study_planner = 0x7f12005b;

    public static final int category_thanksgiving = 0x7f12005c;

    public static final int check_connection = 0x7f120060;

    public static final int choose_a_template = 0x7f120061;

    public static final int choose_from_journals = 0x7f120062;

    public static final int choose_ready_template = 0x7f120063;

    public static final int contest_button_text = 0x7f120067;

    public static final int contest_button_title = 0x7f120068;

    public static final int contest_subtitle = 0x7f120069;

    public static final int contest_terms = 0x7f12006a;

    public static final int contest_title = 0x7f12006b;

    public static final int continue_with_the_limited_version = 0x7f12006c;

    public static final int covers = 0x7f12006d;

    public static final int create_first_journal = 0x7f12006e;

    public static final int create_first_page = 0x7f12006f;

    public static final int create_new_page = 0x7f120070;

    public static final int default_journal_name = 0x7f120072;

    public static final int default_text_input = 0x7f120074;

    public static final int delete = 0x7f120075;

    public static final int delete_page = 0x7f120076;

    public static final int favourites = 0x7f12007e;

    public static final int font = 0x7f12007f;

    public static final int font_color = 0x7f120080;

    public static final int free_drawing = 0x7f120081;

    public static final int inspiration = 0x7f120086;

    public static final int journal = 0x7f120088;

    public static final int journals = 0x7f120089;

    public static final int most_popular = 0x7f1200ab;

    public static final int move_selected_page = 0x7f1200ac;

    public static final int move_to_pages = 0x7f1200ad;

    public static final int new_page = 0x7f1200ef;

    public static final int nickname = 0x7f1200f0;

    public static final int no_works_for_contest = 0x7f1200f1;

    public static final int not_now = 0x7f1200f2;

    public static final int offer = 0x7f1200f5;

    public static final int offer_ai_feature = 0x7f1200f6;

    public static final int offer_feature_contest_participation = 0x7f1200f7;

    public static final int offer_privacy_policy = 0x7f1200f8;

    public static final int offer_terms_of_use = 0x7f1200f9;

    public static final int ok = 0x7f1200fa;

    public static final int one_month = 0x7f1200fc;

    public static final int one_month_without_trial = 0x7f1200fd;

    public static final int one_week = 0x7f1200fe;

    public static final int one_week_without_trial = 0x7f1200ff;

    public static final int opacity = 0x7f120100;

    public static final int organize_your_life_creatively = 0x7f120101;

    public static final int pages = 0x7f120102;

    public static final int please_rate_our_app = 0x7f120108;

    public static final int plus_journal = 0x7f120109;

    public static final int privacy_policy = 0x7f12010a;

    public static final int rate = 0x7f12010d;

    public static final int ready = 0x7f12010e;

    public static final int rotation = 0x7f12010f;

    public static final int settings = 0x7f120115;

    public static final int share = 0x7f120116;

    public static final int size = 0x7f120119;

    public static final int start_free_trial = 0x7f12011a;

    public static final int start_planning_now = 0x7f12011b;

    public static final int sub_terms = 0x7f12011d;

    public static final int terms_of_use = 0x7f120121;

    public static final int three_days_for_free = 0x7f120122;

    public static final int three_days_free = 0x7f120123;

    public static final int three_month_with_trial = 0x7f120124;

    public static final int three_month_without_trial = 0x7f120125;

    public static final int three_months = 0x7f120126;

    private string() {
    }
  }

  public static final class style {
    public static final int DigitalPlanner_BlackBottomSheetDialogTheme = 0x7f130124;

    public static final int DigitalPlanner_BottomSheetDialog = 0x7f130125;

    public static final int DigitalPlanner_BottomSheetDialogTheme = 0x7f130127;

    public static final int DigitalPlanner_BottomSheetDialog_Black = 0x7f130126;

    public static final int DigitalPlanner_BottomSheetSaveDialogTheme = 0x7f130128;

    public static final int DigitalPlanner_SeekBar = 0x7f130129;

    public static final int DigitalPlanner_ToolbarStyle = 0x7f13012a;

    public static final int MyCardView = 0x7f130142;

    public static final int ShapeAppearanceOverlay_MaterialCardView_Cut = 0x7f13018f;

    public static final int Theme_DigitalPlanner = 0x7f13022f;

    private style() {
    }
  }
}
