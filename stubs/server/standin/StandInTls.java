// Stand-in for the public TLS set-up of the hosts the app names (uat.company.example, …): a CA made
// on this machine at build time, a server certificate it signs for those host names, a trust store
// (the JDK's CAs plus that CA) that the JVMs running the app and the tests are pointed at
// (javax.net.ssl.trustStore), and the hosts file (jdk.net.hosts.file) that points the names at the
// loopback address a stand-in server listens on. Nothing here is committed: the build runs
//   java stubs/server/standin/StandInTls.java <dir> <host>...
// and a server calls ensure(...) and pointHosts(...) when it starts.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class StandInTls {
    /** Store password of the generated key and trust stores (they hold nothing secret). */
    public static final String PASSWORD = "changeit";

    private StandInTls() {}

    public static void main(String[] args) throws Exception {
        ensure(Paths.get(args[0]), Arrays.asList(args).subList(1, args.length));
    }

    /** The stand-in directory: system property standin.dir, else target/stand-in. */
    public static Path dir() {
        return Paths.get(System.getProperty("standin.dir", "target/stand-in"));
    }

    /**
     * Makes (once) dir/ca.p12, dir/server.p12 (key and chain for the given host names),
     * dir/truststore.p12 and dir/hosts (a copy of the machine's hosts file). A server certificate
     * made for other names is made again.
     */
    public static synchronized Path ensure(Path dir, List<String> hosts) throws IOException, InterruptedException {
        Files.createDirectories(dir);
        Path ca = dir.resolve("ca.p12"), caPem = dir.resolve("ca.pem"), server = dir.resolve("server.p12");
        Path names = dir.resolve("server.names"), trust = dir.resolve("truststore.p12"), hostsFile = dir.resolve("hosts");
        String wanted = String.join(",", hosts);
        if (!Files.exists(ca)) {
            Files.deleteIfExists(server);
            Files.deleteIfExists(trust);
            keytool(dir, "-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=Attendance stand-in CA", "-ext", "bc:c", "-validity", "3650",
                    "-keystore", ca.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            keytool(dir, "-exportcert", "-alias", "ca", "-keystore", ca.toString(), "-storepass", PASSWORD,
                    "-rfc", "-file", caPem.toString());
        }
        if (!Files.exists(server) || !Files.exists(names) || !Files.readString(names).equals(wanted)) {
            Files.deleteIfExists(server);
            Path csr = dir.resolve("server.csr"), pem = dir.resolve("server.pem");
            String san = hosts.stream().map(h -> "dns:" + h).collect(Collectors.joining(","));
            keytool(dir, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + hosts.get(0), "-validity", "825",
                    "-keystore", server.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            keytool(dir, "-certreq", "-alias", "server", "-keystore", server.toString(), "-storepass", PASSWORD,
                    "-file", csr.toString());
            keytool(dir, "-gencert", "-alias", "ca", "-keystore", ca.toString(), "-storepass", PASSWORD,
                    "-infile", csr.toString(), "-outfile", pem.toString(), "-rfc", "-validity", "825",
                    "-ext", "SAN=" + san, "-ext", "KU=digitalSignature,keyEncipherment", "-ext", "EKU=serverAuth");
            keytool(dir, "-importcert", "-alias", "ca", "-keystore", server.toString(), "-storepass", PASSWORD,
                    "-file", caPem.toString(), "-noprompt");
            keytool(dir, "-importcert", "-alias", "server", "-keystore", server.toString(), "-storepass", PASSWORD,
                    "-file", pem.toString());
            Files.writeString(names, wanted);
        }
        if (!Files.exists(trust)) {
            File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
            if (cacerts.canRead()) {
                keytool(dir, "-importkeystore", "-srckeystore", cacerts.getPath(), "-srcstorepass", PASSWORD,
                        "-destkeystore", trust.toString(), "-deststoretype", "PKCS12", "-deststorepass", PASSWORD,
                        "-noprompt");
            }
            keytool(dir, "-importcert", "-alias", "attendance-stand-in-ca", "-keystore", trust.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-file", caPem.toString(), "-noprompt");
        }
        if (!Files.exists(hostsFile)) {
            Path system = Paths.get("/etc/hosts");
            Files.writeString(hostsFile, Files.exists(system) ? Files.readString(system) : "");
        }
        return dir;
    }

    /**
     * Points the given names at address in the hosts file named by jdk.net.hosts.file (if set),
     * replacing earlier lines for those names and keeping every other line.
     */
    public static synchronized void pointHosts(InetAddress address, List<String> hosts) throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file == null) return;
        Path path = Paths.get(file);
        List<String> lines = new ArrayList<>();
        if (Files.exists(path)) {
            for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                boolean ours = parts.length > 1 && !line.trim().startsWith("#")
                        && Arrays.stream(parts).skip(1).anyMatch(hosts::contains);
                if (!ours) lines.add(line);
            }
        }
        lines.add(address.getHostAddress() + " " + String.join(" ", hosts));
        Files.write(path, lines, StandardCharsets.UTF_8);
    }

    private static void keytool(Path dir, String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }
}
