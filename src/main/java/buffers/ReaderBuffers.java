package buffers;

import app.ads.bridge.ActionDispatcher;

import binding.ViewBindingHelper;

import shared.GrowableBuffer;

/**
 * All nineteen fields are final, created with the object and never replaced. Callers share these
 * instances.
 */
public final class ReaderBuffers {
    /**
     * All twelve GrowableBuffers take the same arguments, 8 and false.
     */
    public final GrowableBuffer bufferA = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferB = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferC = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferD = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferE = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferF = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferG = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferH = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferI = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferJ = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferK = new GrowableBuffer(8, false);
    public final GrowableBuffer bufferL = new GrowableBuffer(8, false);
    /**
     * The six dispatchers each take 10 and the null character.
     */
    public final ActionDispatcher charBufferM = new ActionDispatcher(10, '\0');
    public final ActionDispatcher charBufferN = new ActionDispatcher(10, '\0');
    public final ActionDispatcher charBufferO = new ActionDispatcher(10, '\0');
    public final ActionDispatcher charBufferP = new ActionDispatcher(10, '\0');
    public final ActionDispatcher charBufferQ = new ActionDispatcher(10, '\0');
    public final ActionDispatcher charBufferR = new ActionDispatcher(10, '\0');
    public final ViewBindingHelper intBuffer = new ViewBindingHelper(15);
}
