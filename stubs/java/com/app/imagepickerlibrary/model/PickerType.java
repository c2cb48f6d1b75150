// Stand-in for the SSImagePicker sources (not served by the registries here).
package com.app.imagepickerlibrary.model;

public enum PickerType {
    GALLERY, CAMERA
}
