/*
 * Checks how ReflectionHolder picks its static factory. With no class named FULLER it uses
 * ReflectionFactoryBridge, and a present FULLER is used only if it extends the bridge. Each case
 * generates FULLER with ASM and loads a fresh copy of ReflectionHolder in an isolated class
 * loader, so the holder's static initializer runs again.
 */
package ref.holders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ReflectionHolderTest {
    private static final String FULLER = "kotlin.reflect.jvm.internal.ReflectionFactoryImpl";

    /** The class name of ReflectionHolder's factory, loaded afresh beside a fuller factory extending superName. */
    private static String factoryBeside(String superName) throws Exception {
        // COMPUTE_MAXS makes ASM compute the stack and local sizes, so visitMaxs(0, 0) only closes
        // the method.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, FULLER.replace('.', '/'), null, superName, null);
        // The generated class has one public no-argument constructor, which calls superName's own.
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        byte[] bytes = writer.toByteArray();
        URL classes = ReflectionHolder.class.getProtectionDomain().getCodeSource().getLocation();
        // Using the platform loader as parent keeps application classes out of delegation.
        // ReflectionHolder is therefore loaded again from its code location, with fresh statics.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader()) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                // Only FULLER comes from the generated bytes; every other class name is looked up
                // in the code location.
                return name.equals(FULLER) ? defineClass(name, bytes, 0, bytes.length) : super.findClass(name);
            }
        }) {
            // This reads the public static factory field of the freshly loaded holder and reports
            // its class name.
            return loader.loadClass(ReflectionHolder.class.getName()).getField("factory").get(null).getClass().getName();
        }
    }

    @Test
    public void fallsBackToTheBaseFactoryWhenTheFullerOneIsAbsent() {
        // On the ordinary test class path no FULLER class exists, so the bridge is the factory.
        assertSame(ReflectionFactoryBridge.class, ReflectionHolder.factory.getClass());
        assertEquals(0, ReflectionHolder.emptyClasses.length);
    }

    @Test
    public void usesTheFullerFactoryOnlyWhenItIsOne() throws Exception {
        assertEquals(FULLER, factoryBeside("ref/holders/ReflectionFactoryBridge"));
        // present but of another type: the cast fails and the base factory is used
        assertEquals(ReflectionFactoryBridge.class.getName(), factoryBeside("java/lang/Object"));
    }
}
