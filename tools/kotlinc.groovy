// The build's Kotlin step (gmavenplus, compile phase, before javac): compiles the Kotlin sources of
// the compile source roots, with the Java sources beside them for resolution, and the compose,
// parcelize and kotlinx-serialization compiler plugins, into target/classes.
import org.jetbrains.kotlin.cli.common.ExitCode
import org.jetbrains.kotlin.cli.jvm.K2JVMCompiler

String jarOf(String className) {
    new File(Class.forName(className).protectionDomain.codeSource.location.toURI()).path
}

def plugins = [
        "androidx.compose.compiler.plugins.kotlin.ComposePluginRegistrar",
        "org.jetbrains.kotlin.parcelize.ParcelizeComponentRegistrar",
        "org.jetbrains.kotlinx.serialization.compiler.extensions.SerializationComponentRegistrar",
].collect { "-Xplugin=" + jarOf(it) }

String output = project.build.outputDirectory
def classpath = project.compileClasspathElements.findAll { it != output }
// The platform comes first, as the Android build puts it.
classpath = classpath.findAll { it.contains("android-all") } + classpath.findAll { !it.contains("android-all") }

def args = ["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
            "-classpath", classpath.join(File.pathSeparator), "-d", output] + plugins +
        project.compileSourceRoots.findAll { new File(it).exists() }
def code = new K2JVMCompiler().exec(System.err, args as String[])
if (code != ExitCode.OK) throw new IllegalStateException("Kotlin compilation failed: " + code)
