// Android resources and AARs for a plain Maven build. gmavenplus runs this in generate-sources.
//  1. Unpacks every AAR among the resolved dependencies (direct and transitive, any scope) into
//     target/aars/ and puts its classes.jar on Maven's class paths (compile or test, by its scope).
//  2. Links src/main/res and stubs/res (the stand-in libraries' resources) with every AAR's res/ using aapt (v1) against framework-res.apk (API 29):
//     R.java for the app and each library package in target/generated-sources/r (added as a source
//     root, final ids) and the linked resources in target/resources.ap_.
//  3. Writes com/android/tools/test_config.properties for Robolectric into
//     target/generated-test-resources/robolectric (added as a test resource directory).
//  4. Writes target/local-net/: a hosts file sending the local.hosts names to 127.0.0.1 and (keytool)
//     tls.p12, a self-signed TLS key and certificate for those names.
//  0. Copies src/main/java, less the files that pom property build.excludes names (globs relative to it,
//     one a line), to target/included-src, the source root that kotlinc and javac both read.
// Properties from pom.xml: build.excludes, aapt.executable, android.framework.res, android.extra.packages, local.hosts.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import org.apache.maven.plugin.MojoExecutionException
import javax.xml.parsers.DocumentBuilderFactory
import java.util.zip.ZipFile

File base = project.basedir
File target = new File(project.build.directory)
String aapt = project.properties['aapt.executable'] ?: 'aapt'
String frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
if (!new File(frameworkRes).isFile()) {
    throw new MojoExecutionException("${frameworkRes} is missing: apt-get install -y aapt android-framework-res")
}

def run = { List<String> cmd ->
    def proc
    try { proc = cmd.execute(null, base) }
    catch (IOException e) { throw new MojoExecutionException("cannot run ${cmd[0]}: is it installed?", e) }
    def out = new StringBuilder(), err = new StringBuilder()
    proc.waitForProcessOutput(out, err)
    if (proc.exitValue() != 0) {
        throw new MojoExecutionException("${cmd[0]} failed (${proc.exitValue()}):\n${out}${err}\ncommand: ${cmd.join(' ')}")
    }
}
def unzip = { File zip, File dest ->
    dest.deleteDir(); dest.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath + File.separator)) return
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
}
def manifestPackage = { File manifest ->
    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).documentElement.getAttribute('package')
}

// ---- 0. the sources that compile: src/main/java less build.excludes ----
File javaSrc = new File(base, 'src/main/java')
File included = new File(target, 'included-src')
def fs = java.nio.file.FileSystems.default
List excludes = (project.properties['build.excludes'] ?: '').split(/\s+/).findAll { it }.collect { fs.getPathMatcher("glob:${it}") }
included.deleteDir()
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaSrc.toPath().relativize(f.toPath())
    if (excludes.any { it.matches(rel) }) return
    File out = new File(included, rel.toString())
    out.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
}
project.compileSourceRoots.remove(javaSrc.path)
project.addCompileSourceRoot(included.path)

// ---- 1. AARs: unpack, classes.jar onto the class path ----
def classpathAar = new DefaultArtifactHandler('aar')
classpathAar.extension = 'aar'
classpathAar.language = 'java'
classpathAar.addedToClasspath = true

List<File> libRes = []
List<String> libPackages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    File dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        a.file = classes                      // Maven now sees a class path entry ...
        a.artifactHandler = classpathAar      // ... that it adds to the class paths
    }
    File libs = new File(dir, 'libs')
    if (libs.isDirectory() && libs.list().length > 0) {
        log.warn("${a}: the jars in its libs/ are not on the class path")
    }
    File res = new File(dir, 'res')
    File rTxt = new File(dir, 'R.txt')
    boolean hasRes = res.isDirectory() && res.list().length > 0
    if (hasRes) libRes << res
    if (hasRes || (rTxt.isFile() && rTxt.length() > 0)) {
        libPackages << manifestPackage(new File(dir, 'AndroidManifest.xml'))
    }
}

// ---- 2. aapt: R.java + resources.ap_ ----
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File stubRes = new File(base, 'stubs/res')
File assets = new File(base, 'src/main/assets')
File rDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
String appPackage = manifestPackage(manifest)

rDir.deleteDir(); rDir.mkdirs()
// no --non-constant-id: R fields are final constants, so `switch (id) { case R.id.x: }` compiles
List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
                    '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]   // first -S wins: the app, then its libraries
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
libRes.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
// every library package gets its own R class (same ids); android.extra.packages (comma-separated) adds more
List<String> more = (project.properties['android.extra.packages'] ?: '').split(/[,:\s]+/).findAll { it }
List<String> extra = (libPackages + more).unique() - [appPackage]
if (extra) cmd += ['--extra-packages', extra.join(':')]
run(cmd)
project.addCompileSourceRoot(rDir.path)

// ---- 3. Robolectric: com/android/tools/test_config.properties ----
// Robolectric 4.18.1 reads exactly these three keys (android_merged_resources/_assets are ignored now).
File cfgRoot = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgRoot, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.path
props['android_resource_apk'] = apk.path
props['android_custom_package'] = appPackage
cfg.withOutputStream { props.store(it, null) }
def r = new Resource()
r.directory = cfgRoot.path
project.addTestResource(r)

// ---- 4. local-net: hosts file + self-signed TLS certificate for the local.hosts names ----
// tls.p12 holds the key and its certificate: the in-process test server's key store and the JVM's trust store.
List<String> hosts = (project.properties['local.hosts'] ?: '').split(/[,\s]+/).findAll { it }
if (hosts) {
    File net = new File(target, 'local-net')
    File hostsFile = new File(net, 'hosts'), tls = new File(net, 'tls.p12')
    String hostsText = "127.0.0.1 localhost ${hosts.join(' ')}\n"
    if (!tls.isFile() || !hostsFile.isFile() || hostsFile.text != hostsText) {
        net.mkdirs(); tls.delete()
        run(["${System.getProperty('java.home')}/bin/keytool", '-genkeypair', '-keystore', tls.path,
             '-storetype', 'PKCS12', '-storepass', 'changeit', '-alias', 'server', '-keyalg', 'RSA',
             '-keysize', '2048', '-validity', '3650', '-dname', "CN=${hosts[0]}",
             '-ext', 'SAN=' + (hosts + ['localhost']).collect { "dns:${it}" }.join(',') + ',ip:127.0.0.1'])
        hostsFile.text = hostsText
    }
}
