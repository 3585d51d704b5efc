package com.example.businessvideotwo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.businessvideotwo.R;
import com.example.businessvideotwo.databinding.DialogAgeBinding;

/**
 * Asks for the user's age range before registering or paying. The first range is "below the
 * course's minimum age" (getAgeNotEnough); choosing it switches the dialog to the sorry notice.
 * The listener hears the chosen range text, which callers send as age_range. Callers dismiss it.
 */
public class AgeDialog extends Dialog {

    /** Used when the course gives no minimum age. */
    private static final int DEFAULT_MIN_AGE = 18;

    private final DialogAgeBinding binding;
    private Integer minLimitAge;
    private OnAgeListener ageListener;

    public AgeDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        binding = DialogAgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // 80% of the screen width; height follows the content.
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView[] types = {binding.tvAgeType1, binding.tvAgeType2, binding.tvAgeType3, binding.tvAgeType4};
        for (TextView type : types) {
            // The listener hears the label text. Labels depend on the minimum age, so compare with
            // getAgeNotEnough rather than a fixed string.
            type.setOnClickListener(v -> choose(type.getText().toString()));
        }
        binding.llSorry.setOnClickListener(v -> dismiss());
        showRanges();
    }

    public Integer getMinLimitAge() {
        return minLimitAge;
    }

    public void setMinLimitAge(Integer minLimitAge) {
        this.minLimitAge = minLimitAge;
        // Relabels at once, so the minimum can be set after the dialog is built.
        showRanges();
    }

    /**
     * The range text meaning "younger than the minimum age".
     */
    public String getAgeNotEnough() {
        return minAge() + "岁以下";
    }

    public void setAgeListener(OnAgeListener ageListener) {
        this.ageListener = ageListener;
    }

    private int minAge() {
        // Null, zero or negative minimums fall back to 18.
        return minLimitAge != null && minLimitAge > 0 ? minLimitAge : DEFAULT_MIN_AGE;
    }

    /**
     * Below the minimum, then from the minimum up to the next round age (at least 30), the decade
     * after it, and above that; e.g. 18岁以下, 18-30岁, 31-40岁, 40岁以上.
     */
    private void showRanges() {
        int min = minAge();
        // E.g. min 18: 20 is raised to 30, giving 18-30, 31-40 and above 40. Min 35: 40, giving
        // 35-40, 41-50 and above 50.
        int first = Math.max(30, (min / 10 + 1) * 10);
        int second = first + 10;
        binding.tvAgeType1.setText(getAgeNotEnough());
        binding.tvAgeType2.setText(min + "-" + first + "岁");
        binding.tvAgeType3.setText((first + 1) + "-" + second + "岁");
        binding.tvAgeType4.setText(second + "岁以上");
        binding.textView2.setText("本课程仅面向" + min + "岁及以上的学员，暂时无法为您报名");
    }

    private void choose(String range) {
        // Too young: the choices give way to the sorry notice, and the listener still hears the
        // range. A tap on the notice closes the dialog.
        if (range.equals(getAgeNotEnough())) {
            binding.llEditage.setVisibility(View.GONE);
            binding.llSorry.setVisibility(View.VISIBLE);
        }
        if (ageListener != null) {
            ageListener.onAge(range);
        }
    }

    public interface OnAgeListener {
        void onAge(String age);
    }
}
