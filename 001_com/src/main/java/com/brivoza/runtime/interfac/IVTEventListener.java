package com.brivoza.runtime.interfac;

/**
 * A component that listens to the events of the controls of its form.
 */
public interface IVTEventListener
{
}
