/*
 * ViewModel with no behavior beyond the AndroidViewModel base, which keeps the Application.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class UnusedViewModel extends AndroidViewModel {

	public static final String TAG = UnusedViewModel.class.getSimpleName();

	public UnusedViewModel(@NonNull Application application) {
		super(application);
	}
}
