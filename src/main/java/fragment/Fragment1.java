/*
 * Shows the fragment_1 layout, logging the class of its context when created and a message when
 * destroyed. Either constructor may be used: a context passed in is kept, and otherwise onAttach
 * fills in the attached one.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.MyLog;

public class Fragment1 extends Fragment {

    private Context mContext;

    public Fragment1(Context context) {
        mContext = context;
    }

    /**
     * Used when the framework makes the fragment again; the context then comes from onAttach.
     */
    public Fragment1() {
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach always runs before onCreate, so mContext is set here whichever constructor made
        // the fragment.
        MyLog.d(getClass().getName(), mContext.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_1, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        MyLog.d(getClass().getName(), "Fragment1 onDestroy");
    }
}
