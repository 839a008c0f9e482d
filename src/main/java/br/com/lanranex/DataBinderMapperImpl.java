/*
 * Resolves the app's data-binding layouts for the merged mapper. Only fragment_value maps to a
 * binding; the other lookups return fixed empty answers.
 */
package br.com.lanranex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.databinding.FragmentValueBindingImpl;

/**
 * The app's data-binding layouts: fragment_value only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id gives null, and the merged mapper then tries its other mappers.
    return layoutId == R.layout.fragment_value ? new FragmentValueBindingImpl(component, view) : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The layout is plain, so its views carry no binding tags.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // No BR ids are named here, so every id gives null.
    return null;
  }
}
