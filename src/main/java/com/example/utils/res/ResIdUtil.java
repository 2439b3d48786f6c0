/*
 * Turns resource type and name strings into resource IDs at runtime, so code can reach resources
 * without compile-time R references. The getResId overloads end in Resources.getIdentifier. They
 * default the package to the context's own and, in the shortest form, the context to
 * App.getContext(). The typed helpers fix the type from the constants. Styleable arrays and single
 * styleable values are read instead through Reflector on the package's R$styleable class.
 */
package com.example.utils.res;

import android.content.Context;

import com.example.App;
import com.example.reflect.Reflector;

/**
 * 资源文件ID获取工具
 */
public class ResIdUtil {

  /**
   * These values are Android resource type names, passed as the type argument to getIdentifier.
   */
  public static final String TYPE_DRAWABLE = "drawable";
  public static final String TYPE_MIPMAP = "mipmap";
  public static final String TYPE_LAYOUT = "layout";
  public static final String TYPE_ANIM = "anim";
  public static final String TYPE_ANIMATOR = "animator";
  public static final String TYPE_COLOR = "color";
  public static final String TYPE_DIMEN = "dimen";
  public static final String TYPE_MENU = "menu";
  public static final String TYPE_BOOL = "bool";
  public static final String TYPE_INTEGER = "integer";
  public static final String TYPE_STRING = "string";
  public static final String TYPE_ARRAY = "array";
  public static final String TYPE_XML = "xml";
  public static final String TYPE_RAW = "raw";
  public static final String TYPE_ATTR = "attr";
  public static final String TYPE_ID = "id";
  public static final String TYPE_PLURALS = "plurals";
  public static final String TYPE_STYLE = "style";
  public static final String TYPE_STYLEABLE = "styleable";

  /**
   * 根据包名，获取指定的资源Id
   *
   * @param context     Context
   * @param resType     资源类型
   * @param resName     资源Id名称
   * @param packageName 包名
   * @return 返回资源ID
   */
  public static int getResId(Context context, String resType, String resName, String packageName) {
    // getIdentifier yields 0 when no resource matches, so 0 means not found while -1 means no
    // context was given.
    if (context != null) {
      return context.getResources().getIdentifier(resName, resType, packageName);
    }
    return -1;
  }

  /**
   * 获取指定的资源Id
   *
   * @param context     Context
   * @param resType     资源类型
   * @param resName     资源Id名称
   * @return 返回资源ID
   */
  public static int getResId(Context context, String resType, String resName) {
    if (context != null) {
      // Searches the context's own package, e.g. package "com.foo", type "layout" and name "main"
      // look up com.foo:layout/main.
      return getResId(context, resType, resName, context.getPackageName());
    }
    return -1;
  }

  public static int getResId(String resType, String resName) {
    // Uses App.getContext() as the context; if that returns null the result is -1.
    return getResId(App.getContext(), resType, resName);
  }

  public static int getLayoutId(Context context, String name) {
    return getResId(context, TYPE_LAYOUT, name);
  }

  public static int getStringId(Context context, String name) {
    return getResId(context, TYPE_STRING, name);
  }

  public static int getViewId(Context context, String name) {
    return getResId(context, TYPE_ID, name);
  }

  public static int getDrawableId(Context context, String name) {
    return getResId(context, TYPE_DRAWABLE, name);
  }

  public static int getDimenId(Context context, String name) {
    return getResId(context, TYPE_DIMEN, name);
  }

  public static int getColorId(Context context, String name) {
    return getResId(context, TYPE_COLOR, name);
  }

  public static int getStyleId(Context context, String name) {
    return getResId(context, TYPE_STYLE, name);
  }

  public static int getRawId(Context context, String name) {
    return getResId(context, TYPE_RAW, name);
  }

  /**
   * Resolved through getIdentifier like the other typed helpers, not through the reflection used
   * by getStyleableArray and getStyleableInt.
   */
  public static int getStyleableId(Context context, String name) {
    return getResId(context, TYPE_STYLEABLE, name);
  }

  public static int[] getStyleableArray(Context context, String name) {
    if (context != null) {
      // With a null context this overload returns null, while the three-argument form returns an
      // empty array for that case.
      return getStyleableArray(context, context.getPackageName(), name);
    }
    return null;
  }

  public static int[] getStyleableArray(Context context, String packageName, String name) {
    if (context != null) {
      try {
        // Asks Reflector for member name of the class named packageName + ".R$styleable", e.g.
        // "com.foo" and "MyView" give com.foo.R$styleable and MyView. Any exception, including a
        // value that is not an int[], is caught, and the method falls through to the empty array.
        return (int[]) Reflector.with(packageName + ".R$styleable").get(name);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return new int[]{};
  }

  public static int getStyleableInt(Context context, String name) {
    if (context != null) {
      return getStyleableInt(context, context.getPackageName(), name);
    }
    return 0;
  }

  public static int getStyleableInt(Context context, String packageName, String name) {
    if (context != null) {
      try {
        // Same lookup as getStyleableArray, but for one int value. The cast to Integer, or
        // unboxing a null result, throws, and the catch turns that into 0.
        return (Integer) Reflector.with(packageName + ".R$styleable").get(name);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return 0;
  }
}
