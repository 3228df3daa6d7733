package app.network.okhttp

import app.network.factory.OkHttpFactories
import app.network.model.CallFactoryType
import app.network.plugin.Provider

class CallFactoryProvider : Provider<CallFactoryType> {

    /**
     * Registers the OkHttp factory key for CallFactoryType.
     */
    override fun getFactory() = OkHttpFactories.factoryKey()

    /**
     * Fixed priority used when choosing among providers.
     */
    override fun getPriority() = 2

    override fun type() = CallFactoryType::class

}
