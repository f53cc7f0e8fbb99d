package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.res2.AttrIds;

/**
 * ContextThemes 类，主要用作从属性集中读取属性 {@link AttrIds#themeOverlay themeOverlay}
 * 所指定的主题样式，并用 {@link ContextThemeWrapper} 包装上下文以应用该样式。
 */
public class ContextThemes {
  /**
   * Index 0 is android:theme and index 1 is appTheme; readThemeOverlay reads them by these
   * positions, so the order must stay.
   */
  private static final int[] themeAttrs = {
          android.R.attr.theme, AttrIds.appTheme};
  private static final int[] styleAttrs = {
          AttrIds.themeOverlay};

  /**
   * 返回属性集 {@link AttributeSet} 中 android:theme 所对应的主题资源值，
   * 未设置时返回属性 {@link AttrIds#appTheme appTheme} 的映射值
   *
   * @param context 上下文环境
   * @param attrs 属性集{@link AttributeSet}
   *
   * @return 主题资源值，没有则为 0
   */
  private static int readThemeOverlay(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
    int id = a.getResourceId(0, 0);
    int id2 = a.getResourceId(1, 0);
    a.recycle();
    // android:theme wins, and appTheme is used only when android:theme is absent; 0 means neither
    // is set.
    if (id == 0) {
      id = id2;
    }
    return id;
  }

  /**
   * 返回属性集中{@link AttrIds#themeOverlay} 所对应的主题样式资源值
   *
   * @param context  上下文环境
   * @param attrs 属性集
   * @param defStyleAttr  默认属性样式
   * @param defStyleRes 默认主题样式
   *
   * @return 返回属性集中{@link AttrIds#themeOverlay} 所对应的主题样式资源值
   */
  private static int readStyleId(Context context, AttributeSet attrs, int defStyleAttr,
          int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
    int id = a.getResourceId(0, 0);
    a.recycle();
    return id;
  }

  public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr,
          int defStyleRes) {
    int styleId = readStyleId(context, attrs, defStyleAttr, defStyleRes);
    // Wrapping is skipped when the context already wraps this same style, so repeated calls do not
    // stack identical wrappers.
    boolean wrap = !(context instanceof ContextThemeWrapper)
            || ((ContextThemeWrapper) context).getThemeResId() != styleId;
    if (styleId != 0 && wrap) {
      Context wrappedCtx = new ContextThemeWrapper(context, styleId);
      int themeId = readThemeOverlay(context, attrs);
      if (themeId != 0) {
        // The theme comes from the unwrapped context and is applied with force, so its values
        // override those of the overlay style.
        wrappedCtx.getTheme().applyStyle(themeId, true);
      }
      context = wrappedCtx;
    }
    return context;
  }
}
