package com.telnelio.digitalplannerapp.feature.draw;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int circle = 2131165366;
        public static final int gradient_border = 2131165379;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_draw_fragment_dest_to_empty_page_fragment_dest = 2131296317;
        public static final int action_draw_fragment_dest_to_textStateBottomDialogFragment = 2131296318;
        public static final int bacground_palettes_recycler_view = 2131296349;
        public static final int back_draw_image_button = 2131296350;
        public static final int background_color_text_view = 2131296351;
        public static final int bold_image_view = 2131296359;
        public static final int brush_draw_state_button = 2131296367;
        public static final int brush_size_draw_state_button = 2131296368;
        public static final int brush_size_image_view = 2131296369;
        public static final int character_image_view = 2131296388;
        public static final int character_seek_bar = 2131296389;
        public static final int character_text_view = 2131296390;
        public static final int close_choose_page_button = 2131296403;
        public static final int close_draw_state_button = 2131296404;
        public static final int color_image_view = 2131296411;
        public static final int current_rotation_text_view = 2131296428;
        public static final int draw_fragment_dest = 2131296462;
        public static final int draw_more_button = 2131296463;
        public static final int draw_navigation = 2131296464;
        public static final int draw_premium_image_button = 2131296465;
        public static final int draw_state_fragment_container = 2131296466;
        public static final int empty_page_fragment_dest = 2131296476;
        public static final int eraser_selection_button = 2131296483;
        public static final int feather_premuim_image_view = 2131296489;
        public static final int feather_selection_button = 2131296490;
        public static final int font_color_text_view = 2131296503;
        public static final int font_palettes_recycler_view = 2131296504;
        public static final int font_recycler_view = 2131296505;
        public static final int font_size_minus_text_view = 2131296506;
        public static final int font_size_plus_text_view = 2131296507;
        public static final int font_size_text_view = 2131296508;
        public static final int font_text_state_button = 2131296509;
        public static final int font_text_view = 2131296510;
        public static final int grid_empty_pages_recycler_view = 2131296521;
        public static final int guideline = 2131296525;
        public static final int interligne_image_view = 2131296558;
        public static final int interligne_seek_bar = 2131296559;
        public static final int interligne_text_view = 2131296560;
        public static final int italic_image_view = 2131296565;
        public static final int keyboard_text_state_button = 2131296575;
        public static final int number_view = 2131296677;
        public static final int opacity_image_view = 2131296688;
        public static final int opacity_seek_bar = 2131296689;
        public static final int opacity_text_view = 2131296690;
        public static final int palettes_frame_layout = 2131296703;
        public static final int palettes_text_state_button = 2131296704;
        public static final int palletes_draw_state_button = 2131296705;
        public static final int pen_premuim_image_view = 2131296715;
        public static final int pen_selection_button = 2131296716;
        public static final int pencil_selection_button = 2131296717;
        public static final int photo_editor_view = 2131296719;
        public static final int redo_image_button = 2131296735;
        public static final int removeBgCV = 2131296736;
        public static final int rotation_seek_bar = 2131296746;
        public static final int rotation_text_view = 2131296747;
        public static final int set_draw_button = 2131296791;
        public static final int set_page_button = 2131296792;
        public static final int set_text_button = 2131296793;
        public static final int size_seek_bar = 2131296811;
        public static final int size_text_view = 2131296812;
        public static final int state_bottom_fragment_container = 2131296841;
        public static final int strikethrough_image_view = 2131296846;
        public static final int style_text_state_button = 2131296847;
        public static final int temp_edit_text = 2131296869;
        public static final int temp_edit_text_container = 2131296870;
        public static final int textStateBottomDialogFragment = 2131296882;
        public static final int toolbar_draw_linear_layout = 2131296911;
        public static final int underline_image_view = 2131296926;
        public static final int undo_image_button = 2131296927;

        private id() {
        }
    }

    public static final class layout {
        public static final int font_item = 2131492910;
        public static final int fragment_draw = 2131492913;
        public static final int fragment_draw_brush_selection = 2131492914;
        public static final int fragment_draw_size_selection = 2131492915;
        public static final int fragment_draw_state_change = 2131492916;
        public static final int fragment_empty_page_choose = 2131492917;
        public static final int fragment_text_font_selection = 2131492921;
        public static final int fragment_text_palettes_selection = 2131492922;
        public static final int fragment_text_state_change = 2131492923;
        public static final int fragment_text_style_selection = 2131492924;
        public static final int page_bottom_bar = 2131492983;
        public static final int page_empty_bottom_bar = 2131492984;
        public static final int palettes_item = 2131492985;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int draw_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int lottie_loader = 2131820544;

        private raw() {
        }
    }

    public static final class string {
        public static final int enter_the_text = 2131886200;

        private string() {
        }
    }
}
