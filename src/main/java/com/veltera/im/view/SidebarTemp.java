package com.veltera.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index beside the friend list: the top entry, the initial letters of the friends, and
 * last ("#") at the bottom. Touching a letter reports it and shows it in the floating header.
 */
public class SidebarTemp extends View {

    public static String toTop = "↑";
    public static String last = "#";

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private List<String> letters = new ArrayList<>();
    private List<String> sections = new ArrayList<>();
    private boolean search;
    private String choose = "";
    private TextView mTextDialog;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SidebarTemp(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The header that shows the touched letter while the finger is down. */
    public void setTextView(TextView textView) {
        mTextDialog = textView;
    }

    /** Whether the top entry is offered. */
    public void isSearch(boolean search) {
        this.search = search;
        build();
    }

    /** Highlights a letter (the section of the first row on screen). */
    public void setChoose(String choose) {
        this.choose = choose;
        invalidate();
    }

    /** Takes the sections from the (sorted) friends' initial letters. */
    public void setdataUseList(List<UserInfo> list) {
        sections.clear();
        for (UserInfo user : list) {
            String letter = user.getInitialLetter();
            if (!letter.equals(last) && !sections.contains(letter)) {
                sections.add(letter);
            }
        }
        build();
    }

    private void build() {
        letters.clear();
        if (search) {
            letters.add(toTop);
        }
        letters.addAll(sections);
        letters.add(last);
        invalidate();
    }

    private float itemHeight() {
        return Math.min((float) getHeight() / letters.size(), 18 * getResources().getDisplayMetrics().density);
    }

    private float top() {
        return (getHeight() - itemHeight() * letters.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = top();
        paint.setTextSize(itemHeight * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(letters.get(i).equals(choose) ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(letters.get(i).equals(choose));
            canvas.drawText(letters.get(i), getWidth() / 2f, top + itemHeight * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = (int) Math.floor((event.getY() - top()) / itemHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                if (index >= 0 && index < letters.size()) {
                    String letter = letters.get(index);
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    // A touch reports its letter; moving within the same letter reports it once.
                    if (event.getAction() == MotionEvent.ACTION_DOWN || !letter.equals(choose)) {
                        choose = letter;
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letter);
                        }
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }
}
