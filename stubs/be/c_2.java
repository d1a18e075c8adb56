// Stand-in for the image pipeline's pool stats tracker under its shrunk name (be, obfuscated): told of each pool event.
package be;

import com.facebook.imagepipeline.memory.BasePool;

public interface c_2 {
    void l(BasePool<?> pool);

    void d(int size);

    void g(int size);

    void j(int size);

    void k(int size);

    void b();

    void m();
}
