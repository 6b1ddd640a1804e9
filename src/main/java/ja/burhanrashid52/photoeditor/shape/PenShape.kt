/*
 * A pen stroke, built entirely by AbstractShape's path logic.
 */
package ja.burhanrashid52.photoeditor.shape

class PenShape : AbstractShape()
