package picture;

import base.PictureView;

/**
 * The picker screen that lets the system's own document picker choose the files.
 */
public abstract class SystemPictureView extends PictureView {
}
