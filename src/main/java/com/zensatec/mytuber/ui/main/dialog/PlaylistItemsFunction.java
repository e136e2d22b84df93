/*
 * Maps a BMediaHolder.PlaylistData to its id through a raw java.util.function.Function, so callers
 * get the id back typed as Object; the int constructor argument is ignored.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.soltara.core.bmedia.BMediaHolder;

import java.util.function.Function;

public final class PlaylistItemsFunction implements Function
{
  public PlaylistItemsFunction(
  )
  {
  }

  @Override
  public final Object apply(Object object)
  {
    BMediaHolder.PlaylistData data = (BMediaHolder.PlaylistData) object;
    return data.getId();
  }

  public PlaylistItemsFunction(
      int i
  )
  {
  }
}
