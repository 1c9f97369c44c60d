/*
 * Shows brand entries in a popup as a four-column grid. The constructor connects a RecyclerView to
 * a PopBrandListAdapter. setData replaces the items and clear empties them. Tapping a cell reports
 * its position to the registered OnPopListItemClick, records the position in the adapter and
 * closes the popup. The base popup class calls the overridden hooks to get the layout, the
 * tap-to-dismiss area, the animated view and the show animation.
 */
package com.ixnovia.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnovia.R;
import com.ixnovia.adapter.PopBrandListAdapter;
import com.ixnovia.model.BrandsBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopBrandList extends BasePopupWindow {
    private RecyclerView listview;
    private PopBrandListAdapter popListAdapter;
    private OnPopListItemClick onPopListItemClick;

    public PopBrandList(Activity context) {
        super(context);
        init(context);
    }

    /**
     * findViewById here needs the layout from onCreatePopupView to be in place when the
     * constructor body runs, and the recycler id must exist in pop_list.
     */
    private void init(Activity context) {
        listview = (RecyclerView) findViewById(R.id.recycler);
        GridLayoutManager mgr = new GridLayoutManager(getContext(), 4);
        listview.setLayoutManager(mgr);
        popListAdapter = new PopBrandListAdapter();
        listview.setAdapter(popListAdapter);
        popListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional. With none set, a tap still marks the position and
                // dismisses. When set, it runs before the adapter records the position and before
                // the popup closes.
                if (onPopListItemClick != null) {
                    onPopListItemClick.onPopListItemClick(position);
                }
                popListAdapter.setPosition(position);
                dismiss();
            }
        });

    }

    public void setData(List<BrandsBean.DataBean> list){
        popListAdapter.setNewData(list);
    }

    @Override
    protected Animation initShowAnimation() {
        // Passing false lets each child animation keep its own interpolator. The set plays the
        // base class's default alpha animation together with a 200 ms fade from fully transparent
        // to opaque.
        AnimationSet set = new AnimationSet(false);
        Animation fadeInAnima = new AlphaAnimation(0f, 1f);
        fadeInAnima.setDuration(200);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(fadeInAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Tapping view_dismiss closes the popup.
        return findViewById(R.id.view_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.pop_list);
    }

    @Override
    public View initAnimaView() {
        // The show animation is applied to the recycler itself.
        return findViewById(R.id.recycler);
    }
    public void  clear(){
        popListAdapter.clear();
    }
    public void setOnPopListItemClick(OnPopListItemClick onPopListItemClick){
        this.onPopListItemClick=onPopListItemClick;
    }

    public interface OnPopListItemClick{
        public void onPopListItemClick(int position);

    }
}
