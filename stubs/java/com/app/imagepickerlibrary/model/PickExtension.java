// Stand-in for the SSImagePicker file types (not served by the registries here).
package com.app.imagepickerlibrary.model;

public enum PickExtension {
    PNG, JPEG, WEBP, ALL
}
