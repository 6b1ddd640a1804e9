package com.telnelio.digitalplannerapp;

public final class R {
  private R() {
  }

  public static final class animator {
    public static final int splashscreen_animator = 2130837541;

    private animator() {
    }
  }

  public static final class drawable {
    public static final int app_background_icon = 2131165343;

    public static final int app_foreground_icon = 2131165344;

    public static final int app_round_icon = 2131165345;

    public static final int ic_launcher_background = 2131165396;

    public static final int ic_launcher_foreground = 2131165397;

    public static final int icon = 2131165411;

    public static final int icon_logo_splash_centered = 2131165429;

    public static final int icon_settings = 2131165448;

    public static final int icon_settings_black = 2131165449;

    public static final int icon_splash_round = 2131165451;

    public static final int icon_splashscreen = 2131165453;

    public static final int icon_splashscreen_animated = 2131165454;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ai_popup = 2131296329;

    public static final int chooseJournalFragment = 2131296393;

    public static final int mainFragment = 2131296593;

    public static final int main_constraint_layout = 2131296594;

    public static final int main_navigation = 2131296595;

    public static final int main_toolbar = 2131296596;

    public static final int nav_host_fragment = 2131296657;

    public static final int offer_navigation = 2131296681;

    public static final int pager = 2131296702;

    public static final int settings_navigation = 2131296797;

    public static final int tabs = 2131296855;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_main = 2131492892;

    public static final int fragment_main = 2131492918;

    private layout() {
    }
  }

  public static final class menu {
    public static final int main_menu = 2131623936;

    private menu() {
    }
  }

  public static final class navigation {
    public static final int main_navigation = 2131689475;

    private navigation() {
    }
  }

  public static final class string {
    public static final int app_name = 2131886147;

    private string() {
    }
  }

  public static final class style {
    public static final int MainFragmentTabLayoutTextAppearance = 2131951917;

    public static final int Theme_App_Starting = 2131952144;

    private style() {
    }
  }

  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    public static final int paths = 2132082690;

    private xml() {
    }
  }
}
