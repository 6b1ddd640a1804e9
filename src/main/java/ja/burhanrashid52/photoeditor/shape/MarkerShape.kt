/*
 * A marker stroke, built entirely by AbstractShape's path logic.
 */
package ja.burhanrashid52.photoeditor.shape

class MarkerShape : AbstractShape()
