// Stand-in for theartofdev's CropImageView: only its Guidelines option is used here.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
