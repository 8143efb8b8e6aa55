package net.melmelix.sakusakuap;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2130837506;
    public static int ic_launcher_background = 2130837509;
    public static int purple_200 = 2130837512;
    public static int purple_500 = 2130837513;
    public static int purple_700 = 2130837514;
    public static int teal_200 = 2130837515;
    public static int teal_700 = 2130837516;
    public static int white = 2130837519;

    private color() {}
  }

  public static final class drawable {
    public static int app_icon_3x = 2130968577;
    public static int baseline_emoji_events_24 = 2130968578;
    public static int baseline_help_24 = 2130968579;
    public static int baseline_menu_book_24 = 2130968580;
    public static int baseline_sort_24 = 2130968581;
    public static int ic_launcher_background = 2130968588;
    public static int ic_launcher_foreground = 2130968589;
    public static int share_img = 2130968603;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131230720;
    public static int ic_launcher_foreground = 2131230721;
    public static int ic_launcher_round = 2131230722;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131296257;
    public static int app_name_test = 2131296258;
    public static int authority = 2131296259;
    public static int authority_test = 2131296260;

    private string() {}
  }

  public static final class style {
    public static int Theme_SakuSakuAP = 2131361800;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131492864;
    public static int data_extraction_rules = 2131492865;
    public static int file_paths = 2131492866;

    private xml() {}
  }
}
