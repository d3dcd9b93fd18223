// Stand-in for the Android-PickerView library (not on Maven Central): picks from one to three
// linked lists; the second and third wheels show the entries under the item chosen before them.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.teldeto.R;
import com.contrarywind.view.WheelView;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final boolean cyclic;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean cyclic, String title,
                             int submitColor, int cancelColor, boolean outSideCancelable) {
        super(context, title, submitColor, cancelColor, outSideCancelable);
        this.listener = listener;
        this.cyclic = cyclic;
        wheel1 = addWheel(R.id.options1);
        wheel2 = addWheel(R.id.options2);
        wheel3 = addWheel(R.id.options3);
        wheel1.setOnItemSelectedListener(index -> fillSecond());
        wheel2.setOnItemSelectedListener(index -> fillThird());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheel1.setCyclic(cyclic);
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(0);
        fillSecond();
    }

    private void fillSecond() {
        boolean has = options2 != null && wheel1.getCurrentItem() < options2.size();
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel2.setAdapter(new ArrayWheelAdapter<>(has ? options2.get(wheel1.getCurrentItem()) : null));
        wheel2.setCurrentItem(0);
        fillThird();
    }

    private void fillThird() {
        int i = wheel1.getCurrentItem();
        boolean has = options3 != null && i < options3.size() && options3.get(i) != null
                && wheel2.getCurrentItem() < options3.get(i).size();
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        wheel3.setAdapter(new ArrayWheelAdapter<>(has ? options3.get(i).get(wheel2.getCurrentItem()) : null));
        wheel3.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        if (listener != null) {
            // The view argument is always null here, whereas the library passes the tapped confirm
            // button.
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem(), null);
        }
    }
}
