package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** androidx.lifecycle's AndroidViewModel, with the application under the name the view models read. */
open class AppViewModel2(val app: Application) : AndroidViewModel(app)
