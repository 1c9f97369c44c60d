/*
 * Connects MyBookDetailActivity's image view and twelve text views to its fields by id, and on
 * unbind clears all thirteen, under ButterKnife's Unbinder contract. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any given root. Each lookup
 * uses findRequiredViewAsType and passes the field name for its failure message.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class MyBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; unbind uses null here as the already-unbound
   * flag.
   */
  private MyBookDetailActivity target;

  @UiThread
  public MyBookDetailActivity_ViewBinding(MyBookDetailActivity target) {
    // Uses the decor view so ids anywhere in the layout set by initContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookDetailActivity_ViewBinding(MyBookDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is absent from the searched tree or the view is of a
    // different type, so layout ids and view classes must match these fields.
    target.myBookImg = Utils.findRequiredViewAsType(source, R.id.my_book_img, "field 'myBookImg'", ImageView.class);
    target.myBookTitle = Utils.findRequiredViewAsType(source, R.id.my_book_title, "field 'myBookTitle'", TextView.class);
    target.myBookContent = Utils.findRequiredViewAsType(source, R.id.my_book_content, "field 'myBookContent'", TextView.class);
    target.myBookPrice = Utils.findRequiredViewAsType(source, R.id.my_book_price, "field 'myBookPrice'", TextView.class);
    target.myBookNum = Utils.findRequiredViewAsType(source, R.id.my_book_num, "field 'myBookNum'", TextView.class);
    target.myBookTotalprice = Utils.findRequiredViewAsType(source, R.id.my_book_totalprice, "field 'myBookTotalprice'", TextView.class);
    target.myBookMoney = Utils.findRequiredViewAsType(source, R.id.my_book_money, "field 'myBookMoney'", TextView.class);
    target.myBookTime = Utils.findRequiredViewAsType(source, R.id.my_book_time, "field 'myBookTime'", TextView.class);
    target.myBookName = Utils.findRequiredViewAsType(source, R.id.my_book_name, "field 'myBookName'", TextView.class);
    target.myBookPhone = Utils.findRequiredViewAsType(source, R.id.my_book_phone, "field 'myBookPhone'", TextView.class);
    target.myBookLiuyan = Utils.findRequiredViewAsType(source, R.id.my_book_liuyan, "field 'myBookLiuyan'", TextView.class);
    target.myBookOrderid = Utils.findRequiredViewAsType(source, R.id.my_book_orderid, "field 'myBookOrderid'", TextView.class);
    target.myBookCreatetime = Utils.findRequiredViewAsType(source, R.id.my_book_createtime, "field 'myBookCreatetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so a repeated call sees null and throws above.
    this.target = null;

    // Nulls every bound field, so the activity no longer holds references to its views after
    // unbind.
    target.myBookImg = null;
    target.myBookTitle = null;
    target.myBookContent = null;
    target.myBookPrice = null;
    target.myBookNum = null;
    target.myBookTotalprice = null;
    target.myBookMoney = null;
    target.myBookTime = null;
    target.myBookName = null;
    target.myBookPhone = null;
    target.myBookLiuyan = null;
    target.myBookOrderid = null;
    target.myBookCreatetime = null;
  }
}
