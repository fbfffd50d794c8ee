// Stand-in for the data binding runtime (not served here): the base of the generated bindings.
// mapBindings finds the views by their ids, the root at index 0.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  public static class IncludedLayouts {
  }

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  public abstract boolean hasPendingBindings();

  public abstract void invalidateAll();

  protected abstract void executeBindings();

  /**
   * This stub runs executeBindings at once when bindings are pending; the library's requestRebind
   * posts the rebind to the next frame instead.
   */
  protected void requestRebind() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapBindings(root, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int index = viewsWithIds.get(view.getId(), -1);
    if (index > 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }
}
