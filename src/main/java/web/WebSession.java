package web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// The home browser's web view.
public class WebSession extends WebView {

    public WebSession(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
