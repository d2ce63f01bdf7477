// Stand-in for the Parse save callback.
package com.parse;

public abstract class SaveCallback {
}
