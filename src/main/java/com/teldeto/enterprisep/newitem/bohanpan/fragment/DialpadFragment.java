/*
 * Dialpad whose twelve key buttons are created in code and type into the digits field at the
 * cursor. Each text change shows the T9 result container only while the field has text, and posts
 * a T9QueryEvent with the whole text, including the empty string after a clear. The T9CallFragment
 * placed in that container can hide the keys or close the pad. Both the hide button and that
 * fragment's back callback go through close, which clears the digits, brings the keys back and
 * calls the ButtonClickListener set by the parent.
 */
package com.teldeto.enterprisep.newitem.bohanpan.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.event.T9QueryEvent;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.listner.ButtonClickListener;
import com.teldeto.enterprisep.newitem.bohanpan.listner.UnicodeDialerKeyListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 拨号盘：按键输入号码，输入时发 T9QueryEvent 让下方的 T9CallFragment 搜客户；拨号键经 CallUtils 拨出，
 * 收起键回调 ButtonClickListener 回到通话记录。
 */
public class DialpadFragment extends BaseImmerBarFragment implements View.OnClickListener {

    /**
     * The grid receives the buttons in this order.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"};

    private EditText mDigits;
    private GridLayout mKeys;
    private View mT9Container;
    private ButtonClickListener clickListener;

    public static DialpadFragment newInstance() {
        Bundle args = new Bundle();
        DialpadFragment fragment = new DialpadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.dialpad_fragment;
    }

    @Override
    protected void findIDs(View view) {
        mDigits = view.findViewById(R.id.digits);
        mKeys = view.findViewById(R.id.dialpad_keys);
        mT9Container = view.findViewById(R.id.t9_container);
        // Typed input goes through UnicodeDialerKeyListener, while the on-screen buttons insert
        // their text directly.
        mDigits.setKeyListener(UnicodeDialerKeyListener.INSTANCE);
        mDigits.setOnClickListener(this);
        for (final String key : KEYS) {
            Button button = new Button(getActivity());
            button.setText(key);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Weight 1 on both specs, together with a width of 0, makes the buttons share the grid
            // width equally instead of sizing to their text.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is inserted at the cursor, or at the end when there is no selection.
                    // For example, "135" with the cursor after "1" becomes "1835" when 8 is
                    // pressed.
                    mDigits.getText().insert(mDigits.getSelectionStart() < 0 ? mDigits.length() : mDigits.getSelectionStart(), key);
                }
            });
            mKeys.addView(button, lp);
        }
        view.findViewById(R.id.dialpad_delete).setOnClickListener(this);
        // A long press clears the whole number, and the text watcher then hides the results and
        // posts an empty query.
        view.findViewById(R.id.dialpad_delete).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mDigits.setText("");
                return true;
            }
        });
        view.findViewById(R.id.dialpad_call).setOnClickListener(this);
        view.findViewById(R.id.dialpad_hide).setOnClickListener(this);

        T9CallFragment t9CallFragment = T9CallFragment.newInstance();
        t9CallFragment.setListener(new T9CallFragment.T9CallListener() {
            @Override
            public void backFanhui() {
                close();
            }

            @Override
            public void scrollView() {
                // The keys stay gone until the digits field is tapped again, as handled in
                // onClick.
                mKeys.setVisibility(View.GONE);
            }
        });
        // replace leaves a single T9CallFragment in the container even when this view is built
        // again.
        getChildFragmentManager().beginTransaction().replace(R.id.t9_container, t9CallFragment).commit();
        // The results stay hidden until the first character is entered.
        mT9Container.setVisibility(View.GONE);

        mDigits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the text length, so clearing the field by any path hides the
                // results.
                mT9Container.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                EventBus.getDefault().post(new T9QueryEvent(s.toString()));
            }
        });
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.digits) {
            mKeys.setVisibility(View.VISIBLE);
        } else if (id == R.id.dialpad_delete) {
            // The character before the selection end is removed. For example, "1835" with the end
            // at 4 becomes "183", and an empty field is left alone.
            int end = mDigits.getSelectionEnd() < 0 ? mDigits.length() : mDigits.getSelectionEnd();
            if (end > 0) {
                mDigits.getText().delete(end - 1, end);
            }
        } else if (id == R.id.dialpad_call) {
            // Spaces are removed before dialling, and an empty number places no call.
            String phone = mDigits.getText().toString().replace(" ", "");
            if (!TextUtils.isEmpty(phone)) {
                CallUtils.callWithBohaoPan(getActivity(), phone, null, null, null, null, null);
            }
        } else if (id == R.id.dialpad_hide) {
            close();
        }
    }

    private void close() {
        // Clearing the text fires the watcher first, which hides the results and posts an empty
        // query before the parent is told.
        mDigits.setText("");
        mKeys.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            clickListener.clickSuccess();
        }
    }
}
