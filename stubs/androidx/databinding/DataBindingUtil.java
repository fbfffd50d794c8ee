// Stand-in for the data binding runtime (not served here): sets an activity's layout and asks the
// app's mapper for its binding, which the mapper picks by the root view's tag.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper mapper = new DataBinderMapperImpl();

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return (T) mapper.getDataBinder(null, contentView.getChildAt(0), layoutId);
  }
}
