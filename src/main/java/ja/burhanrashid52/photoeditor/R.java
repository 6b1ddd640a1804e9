package ja.burhanrashid52.photoeditor;

public final class R {
  private R() {}

  public static final class attr {
    public static final int photo_src = 2130903953;

    private attr() {}
  }

  public static final class drawable {
    public static final int ic_remove = 2131165409;

    public static final int rounded_border_tv = 2131165561;

    private drawable() {}
  }

  public static final class id {
    public static final int container_text_frame = 2131296418;

    public static final int frmBorder = 2131296513;

    public static final int imgPhotoEditorClose = 2131296547;

    public static final int imgPhotoEditorImage = 2131296548;

    public static final int tvPhotoEditorText = 2131296924;

    private id() {}
  }

  public static final class layout {
    public static final int view_photo_editor_image = 2131492994;

    public static final int view_photo_editor_text = 2131492995;

    private layout() {}
  }

  public static final class styleable {
    public static final int PhotoEditorView_photo_src = 0;

    public static final int[] PhotoEditorView = { 2130903953 };

    private styleable() {}
  }
}
