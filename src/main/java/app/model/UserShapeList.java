package app.model;

/** The user shapes response (UserShapeModels.json); no field of it is read. */
public class UserShapeList {
}
