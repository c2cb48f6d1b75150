/*
 * A custom title bar that inflates its layout into itself, reads title, colour, background, icon,
 * visibility and progress attributes from XML, and forwards taps on its left and right areas to a
 * MyHeaderInterface callback. init runs once from the constructor: it inflates the layout, looks
 * up the child views, wires the click listeners, then applies the attributes through the same
 * public setters that callers use later. The callback can be set at any time, because the
 * listeners read headerInterface on each click.
 */
package com.garvira.ecdict.fendelia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvira.ecdict.R;

public class MyHeader extends RelativeLayout {

    private RelativeLayout leftRl, rightRl;
    private ImageView leftBtnIcon, rightBtnIcon;
    private ProgressBar progressBar;
    /**
     * Read on each click; while it is null, taps on either side are ignored.
     */
    public MyHeaderInterface headerInterface;
    private TextView title;

    public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    /**
     * The child lookups must come before the attribute block, because setTitle, setProgress and
     * the visibility calls dereference these fields.
     */
    private void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root with attachToRoot false gives the inflated root layout params from
        // this RelativeLayout, and addView then attaches it once.
        View view = inflater.inflate(R.layout.mycomponent_header, this, false);
        addView(view);

        leftRl = findViewById(R.id.left_rl);
        rightRl = findViewById(R.id.right_rl);

        leftBtnIcon = findViewById(R.id.component_myheader_leftbtnIcon);
        rightBtnIcon = findViewById(R.id.component_myheader_rightbtnIcon);
        title = findViewById(R.id.component_myheader_title);
        progressBar = findViewById(R.id.component_myheader_progress);

        // The listeners sit on the containers, so the whole left or right area is the touch
        // target, not just the icon.
        leftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (headerInterface != null) {
                    headerInterface.leftBtnClick();
                }
            }
        });

        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (headerInterface != null) {
                    headerInterface.rightBtnClick();
                }
            }
        });


        // attrs can be null when the view is built in code; then no attribute is applied and the
        // icons and progress bar keep the layout's own visibility.
        if (attrs != null) {
            // 解析自定义属性
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyHeader, 0, 0);
            try {

                String titleStr = typedArray.getString(R.styleable.MyHeader_title);
                // -1 marks an absent resource attribute, so the matching setter is skipped and the
                // layout's own drawable stays.
                int bg = typedArray.getResourceId(R.styleable.MyHeader_bg, -1);
                int leftBtnIcon = typedArray.getResourceId(R.styleable.MyHeader_leftBtnIcon, -1);
                int rightBtnIcon = typedArray.getResourceId(R.styleable.MyHeader_rightBtnIcon, -1);

                String titleColor = typedArray.getString(R.styleable.MyHeader_titleColor);
                // These flags default to false, so each icon and the progress bar are hidden
                // unless the XML sets the flag to true.
                boolean showLeftBtn = typedArray.getBoolean(R.styleable.MyHeader_showLeftBtn, false);
                boolean showRightBtn = typedArray.getBoolean(R.styleable.MyHeader_showRightBtn, false);
                boolean showProgress = typedArray.getBoolean(R.styleable.MyHeader_showProgress, false);
                int progress = typedArray.getInteger(R.styleable.MyHeader_progress, 0);


                if (titleStr != null) setTitle(titleStr);
                if (titleColor != null) setTitleColor(titleColor);
                if (bg != -1) setBg(bg);
                if (leftBtnIcon != -1) setLeftBtnIcon(leftBtnIcon);
                if (rightBtnIcon != -1) setRightBtnIcon(rightBtnIcon);
                // Progress is applied unconditionally; with no attribute it is set to 0.
                setProgress(progress);

                // INVISIBLE keeps the icon's space in the layout, so the title does not shift;
                // only the icons are hidden, while leftRl and rightRl keep their click listeners.
                this.leftBtnIcon.setVisibility(showLeftBtn ? View.VISIBLE : View.INVISIBLE);
                this.rightBtnIcon.setVisibility(showRightBtn ? View.VISIBLE : View.INVISIBLE);
                this.progressBar.setVisibility(showProgress ? View.VISIBLE : View.INVISIBLE);
            } finally {
                // Returns the TypedArray to the framework even if a setter throws, for example
                // parseColor on a bad string.
                typedArray.recycle();
            }
        }

    }

    /**
     * A null Integer throws on unboxing. On API 24 and later the bar animates to the new value;
     * earlier versions jump straight to it.
     */
    public void setProgress(Integer progressNum) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progressNum, true);

        } else {
            progressBar.setProgress(progressNum);
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and named colours such as
     * "red", and it throws IllegalArgumentException for anything else.
     */
    public void setTitleColor(String color) {
        this.title.setTextColor(Color.parseColor(color));
    }

    public void setLeftBtnIcon(int leftBtnIcon) {
        this.leftBtnIcon.setImageResource(leftBtnIcon);

    }

    public void setRightBtnIcon(int rightBtnIcon) {
        this.rightBtnIcon.setImageResource(rightBtnIcon);
    }

    public void setBg(int bg) {
        setBackgroundResource(bg);
    }

    public void setHeaderInterface(MyHeaderInterface headerInterface) {
        this.headerInterface = headerInterface;
    }

    /**
     * Implemented by the host screen; both methods are called on the UI thread from the container
     * click listeners.
     */
    public interface MyHeaderInterface {
        public void leftBtnClick();

        public void rightBtnClick();
    }


}
