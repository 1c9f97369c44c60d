/*
 * Binds the notice detail screen's title text, time text and content WebView into the activity.
 * The three lookups run in order in the constructor, and each throws on a missing id or a wrong
 * type. unbind nulls the three fields, and a second call throws because the target is already
 * null.
 */
package com.ixnovia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnovia.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
    // The content is held in a WebView rather than a TextView, so the activity fills it through
    // the WebView's own API.
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitle = null;
    target.noticeTime = null;
    target.noticeContent = null;
  }
}
