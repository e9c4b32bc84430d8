// Stand-in for the drake Net library (see com/drake/net/Net.kt): its ViewModel scope, in the package
// the app imports it from. The scope ends with the ViewModel.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(viewModelScope.coroutineContext[Job], dispatcher)
    scope.launch(block)
    return scope
}
