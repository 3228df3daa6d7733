// The build's first step (gmavenplus, generate-sources), run in Maven's own process:
// - each AAR is unpacked into target/aar/<group>-<artifact>-<version>/, and its classes.jar (with
//   libs/*.jar) takes its place on the compile and test class paths;
// - the sources under src/main/java that left-out.txt does not name are linked into
//   target/included-sources, the one source root of both compilers;
// - tools/resources.py makes the resources and the R classes from src/main/res and the AARs.
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

Path base = project.basedir.toPath()
Path target = Paths.get(project.build.directory)

DefaultArtifactHandler jarHandler = new DefaultArtifactHandler("jar")
jarHandler.addedToClasspath = true
jarHandler.language = "java"
DefaultArtifactHandler noClasses = new DefaultArtifactHandler("aar")
noClasses.addedToClasspath = false

def unpacked = []
def libs = []
project.artifacts.findAll { it.type == "aar" }.each { a ->
    Path out = target.resolve("aar").resolve("${a.groupId}-${a.artifactId}-${a.version}")
    if (!Files.exists(out.resolve(".done"))) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                String n = e.name
                boolean wanted = n == "classes.jar" || n == "R.txt" || n == "AndroidManifest.xml" ||
                        (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/") || n.startsWith("assets/")
                if (wanted && !e.directory) {
                    Path f = out.resolve(n)
                    Files.createDirectories(f.parent)
                    zip.getInputStream(e).withCloseable { Files.copy(it, f, java.nio.file.StandardCopyOption.REPLACE_EXISTING) }
                }
            }
        }
        Files.createDirectories(out)
        Files.createFile(out.resolve(".done"))
    }
    unpacked << out
    Path classes = out.resolve("classes.jar")
    a.artifactHandler = Files.exists(classes) ? jarHandler : noClasses
    if (Files.exists(classes)) a.file = classes.toFile()
    Path libDir = out.resolve("libs")
    if (Files.isDirectory(libDir)) {
        libDir.toFile().listFiles().findAll { it.name.endsWith(".jar") }.each { jar ->
            def lib = new DefaultArtifact(a.groupId, a.artifactId + "-" + jar.name - ".jar", a.version, a.scope, "jar", null, jarHandler)
            lib.file = jar
            libs << lib
        }
    }
}
project.artifacts.addAll(libs)

// The left-out list: one path (relative to src/main/java) or glob pattern a line, # for comments.
Path src = base.resolve("src/main/java")
def exact = new HashSet<String>()
def globs = []
Files.readAllLines(base.resolve("left-out.txt")).collect { it.trim() }.findAll { it && !it.startsWith("#") }.each {
    if (it.contains("*") || it.contains("?")) globs << FileSystems.default.getPathMatcher("glob:" + it)
    else exact << it
}
Path farm = target.resolve("included-sources")
if (Files.exists(farm)) farm.toFile().deleteDir()
int included = 0
Files.walk(src).withCloseable { stream ->
    stream.filter { Files.isRegularFile(it) && (it.toString().endsWith(".kt") || it.toString().endsWith(".java")) }.forEach { p ->
        Path rel = src.relativize(p)
        if (exact.contains(rel.toString()) || globs.any { it.matches(rel) }) return
        Path link = farm.resolve(rel.toString())
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, p)
        included++
    }
}
log.info("prepare: ${unpacked.size()} AARs, ${included} source files in the build")

// Resources and R: tools/resources.py writes target/generated-sources/r and the packaged resources.
if (Files.exists(base.resolve("tools/resources.py"))) {
    def proc = new ProcessBuilder(["python3", "tools/resources.py"] + unpacked.collect { it.toString() })
            .directory(base.toFile()).inheritIO().start()
    if (proc.waitFor() != 0) throw new IllegalStateException("tools/resources.py failed")
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(farm.toString())
// Stand-ins for libraries that no registry serves: each folder of stubs/ but the back end's server.
def stubs = (base.resolve("stubs").toFile().listFiles() ?: []).findAll { it.directory && it.name != "server" }
([target.resolve("generated-sources/r")] + stubs*.toPath()).each {
    if (Files.isDirectory(it)) project.addCompileSourceRoot(it.toString())
}
