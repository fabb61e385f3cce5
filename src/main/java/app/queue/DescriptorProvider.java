/*
 * Declares one method, getDescriptor, which returns a Descriptor.
 */
package app.queue;

import app.stream.Descriptor;

public interface DescriptorProvider
{
    Descriptor getDescriptor();
}
