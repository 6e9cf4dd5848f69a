// Stand-in (stubs/) for the PRDownloader library's download listener (obfuscated name q3.b_2):
// a() = download failed, b() = download complete.
package q3;

public interface b_2 {
    void a(a_2 error);

    void b();
}
