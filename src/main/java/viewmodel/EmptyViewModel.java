/*
 * ViewModel with no behavior beyond the AndroidViewModel base, which keeps the Application.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class EmptyViewModel extends AndroidViewModel {

	public static final String TAG = EmptyViewModel.class.getSimpleName();

	public EmptyViewModel(@NonNull Application application) {
		super(application);
	}
}
