/*
 * Shows a list of strings as LabelView children in a flow layout. Each label gets equal margins on
 * every side. setLabels rebuilds both the child views and labelViewList, which mirrors the
 * children in order so getLabels and getSelectedIndexSet can read texts back. When labels are
 * deletable, a label's delete icon removes it from the layout and from the list together, keeping
 * the two in step.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.ULabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标签集合
 */
public class LabelGroup extends ULabelFlowLayout {
    /**
     * Margin in pixels applied to all four sides of each label, so adjacent labels end up twice
     * this far apart.
     */
    private int space;
    private List<LabelView> labelViewList = new ArrayList<>();

    public LabelGroup(Context context) {
        this(context, null);
    }

    public LabelGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        space = getResources().getDimensionPixelSize(R.dimen.fourdip);
    }

    /**
     * Returns texts in current display order, including any deletions. With no labels it returns
     * an empty array, never null.
     */
    public String[] getLabels() {
        String[] labels = new String[0];
        if (labelViewList.size() > 0) {
            labels = new String[labelViewList.size()];
            for (int i = 0; i < labelViewList.size(); i++) {
                labels[i] = labelViewList.get(i).getLabelText();
            }
        }
        return labels;
    }

    /**
     * For each label, in order, records the index of the first equal entry in source. Labels with
     * no match are skipped. Example: labels [b, x, a] and source [a, b, c] give [1, 0]. A null or
     * empty source, or no labels, gives an empty array.
     */
    public int[] getSelectedIndexSet(String[] source) {
        int[] selectedIndexes;

        if (null != source && source.length >= 1 && labelViewList.size() >= 1) {
            // 获得匹配的数据
            List<Integer> indexSet = new ArrayList<>();
            for (int i = 0; i < labelViewList.size(); i++) {
                for (int j = 0; j < source.length; j++) {
                    if (labelViewList.get(i).getLabelText().equals(source[j])) {
                        indexSet.add(j);
                        break;
                    }
                }
            }
            // 转数组
            if (indexSet.size() > 0) {
                selectedIndexes = new int[indexSet.size()];
                for (int k = 0; k < indexSet.size(); k++) {
                    selectedIndexes[k] = indexSet.get(k);
                }
            } else {
                selectedIndexes = new int[0];
            }
        } else {
            selectedIndexes = new int[0];
        }
        return selectedIndexes;
    }

    /**
     * Clears the list and the views before rebuilding, so repeated calls replace the labels rather
     * than append. Each label's tag is its position in labels.
     */
    public void setLabels(String[] labels, boolean deletable) {
        labelViewList.clear();
        removeAllViews();

        if (labels != null && labels.length > 0) {
            for (int i = 0; i < labels.length; i++) {
                final LabelView labelView = new LabelView(getContext());
                labelView.setData(i, labels[i]);
                if (deletable) {
                    // LabelView calls this listener with itself as the argument, so the cast is to
                    // the label, not to the delete icon. Tags of the remaining labels are not
                    // renumbered.
                    labelView.setDeleteClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LabelView label = (LabelView) v;
                            LabelGroup.this.removeView(label);
                            labelViewList.remove(label);
                        }
                    });
                }
                LayoutParams layoutParams = createParams();
                labelView.setLayoutParams(layoutParams);
                labelViewList.add(labelView);
                addView(labelView);
            }
        }
    }

    /**
     * Shows only the source entries whose indexes appear in disIndex, in disIndex order. Each
     * label keeps its source index as its tag. A repeated index produces a repeated label.
     */
    public void setLabels(String[] source, int[] disIndex, boolean deletable) {
        labelViewList.clear();
        removeAllViews();

        for (int index : disIndex) {
            final LabelView labelView = new LabelView(getContext());
            labelView.setData(index, source[index]);
            if (deletable) {
                labelView.setDeleteClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LabelView label = (LabelView) v;
                        LabelGroup.this.removeView(label);
                        labelViewList.remove(label);
                    }
                });
            }
            LayoutParams layoutParams = createParams();
            labelView.setLayoutParams(layoutParams);
            labelViewList.add(labelView);
            addView(labelView);
        }
    }

    /**
     * Wrap-content params with the space margin on every side. They are created afresh per label,
     * so no two children share one params object.
     */
    LayoutParams createParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = space;
        params.topMargin = space;
        params.rightMargin = space;
        params.bottomMargin = space;
        return params;
    }
}
