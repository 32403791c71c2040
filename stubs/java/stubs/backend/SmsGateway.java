// Stand-in for the SMS gateway the app's backend sends verification codes through (no SMS can be sent
// here). It "delivers" a code by keeping it per phone number, printing it and appending it to
// target/sms.log, where a test (lastCode) or a person running the app reads it.
package stubs.backend;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class SmsGateway {
    private static final Map<String, String> last = new HashMap<>();

    private SmsGateway() {
    }

    static synchronized void send(String phone, String purpose, String code) {
        last.put(phone, code);
        String line = "[SMS] to " + phone + " (" + purpose + "): your verification code is " + code;
        System.out.println(line);
        Path log = Paths.get("target", "sms.log");
        try {
            Files.createDirectories(log.getParent());
            try (Writer w = new FileWriter(log.toFile(), true)) {
                w.write(line + "\n");
            }
        } catch (IOException ignored) {
            // the line on stdout is enough when target/ cannot be written
        }
    }

    /** The last code sent to this phone number, or null. */
    public static synchronized String lastCode(String phone) {
        return last.get(phone);
    }
}
