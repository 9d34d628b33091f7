package com.garsario.majic.helper;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that reports to the activity it is shown in, as a T.
 */
public abstract class BaseDialogFragment<T> extends DialogFragment {
    private T mActivityInstance;

    public final T getActivityInstance() {
        return mActivityInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        mActivityInstance = (T) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivityInstance = null;
    }
}
