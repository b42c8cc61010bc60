package io.fenteno.views.debug

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import io.fenteno.R
import kotlin.math.abs

/**
 * Clase que representa el botón flotante de depuración de Fenteno con Glassmorfismo.
 * Utiliza animaciones de translación para el anclaje en bordes.
 */
@SuppressLint("ViewConstructor")
internal class DebugFabButton(
    context: Context,
    val trashBin: DebugTrashBin,
    val dataProvider: () -> DebugData,
    initialDebugMode: Boolean,
    val onDebugModeChanged: (Boolean) -> Unit
) : AppCompatImageView(context, null), View.OnTouchListener {

    // Variables de estado de arrastre y tamaño
    private var dX = 0f
    private var dY = 0f
    private var startX = 0f
    private var startY = 0f
    private var isHoveringDelete = false
    /**
     * Local copy of the debug mode, kept in sync by the sheet callback and updateDebugState().
     */
    private var isDebugEnabled: Boolean = initialDebugMode

    /**
     * Example: at density 2.0 the button is 120 px and the margin 32 px.
     */
    private val sizePx = 60.dp()
    private val marginPx = 16.dp()

    // Claves para SharedPreferences
    private val PREFS_NAME = "fenteno_debug_prefs"
    /**
     * Hold the last snapped position in parent pixel coordinates.
     */
    private val KEY_X = "fab_pos_x"
    private val KEY_Y = "fab_pos_y"

    /**
     * Inicializa el FAB configurando su posición y UI.
     */
    init {
        setupUI()
        setOnTouchListener(this)

        // Obtenemos las dimensiones del padre dinámicamente
        if (isLaidOut && !isLayoutRequested) {
            val realParentHeight = (this.parent as? View)?.height ?: 0
            val realParentWidth = (this.parent as? View)?.width ?: 0

            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val savedX = prefs.getFloat(KEY_X, -1f)
            val savedY = prefs.getFloat(KEY_Y, -1f)

            // The -1 default means nothing was saved, which leads to the bottom-right default.
            if (savedX >= 0 && savedY >= 0) {
                // Límites: Left/Top son márgenes; Right/Bottom son (Padre - Tamaño - Margen)
                val minBoundX = marginPx.toFloat()
                val maxBoundX = (realParentWidth - sizePx - marginPx).toFloat()
                // Clamping keeps a saved position inside a parent that may now be smaller.
                // Example: width 1080, size 120, margin 32 gives X in [32, 928]. The parent must
                // be at least size plus two margins, or coerceIn throws.
                x = savedX.coerceIn(minBoundX, maxBoundX)

                val minBoundY = marginPx.toFloat()
                val maxBoundY = (realParentHeight - sizePx - marginPx).toFloat()
                y = savedY.coerceIn(minBoundY, maxBoundY)
            } else {
                // Posición inicial por defecto (esquina inferior derecha con margen)
                x = (realParentWidth - sizePx - marginPx).toFloat()
                y = (realParentHeight - sizePx - marginPx).toFloat()
            }
            // The view stays INVISIBLE from setupUI until here, so it never shows at an unplaced
            // position.
            visibility = View.VISIBLE
        } else {
            // Si no está medido, usamos un listener de layout
            // para ajustar la posición en cuanto tenga tamaño
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so later layout passes do not reset a dragged position.
                    v.removeOnLayoutChangeListener(this)

                    val realParentHeight = (v.parent as? View)?.height ?: 0
                    val realParentWidth = (v.parent as? View)?.width ?: 0

                    val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    val savedX = prefs.getFloat(KEY_X, -1f)
                    val savedY = prefs.getFloat(KEY_Y, -1f)

                    if (savedX >= 0 && savedY >= 0) {
                        val minBoundX = marginPx.toFloat()
                        val maxBoundX = (realParentWidth - sizePx - marginPx).toFloat()
                        v.x = savedX.coerceIn(minBoundX, maxBoundX)

                        val minBoundY = marginPx.toFloat()
                        val maxBoundY = (realParentHeight - sizePx - marginPx).toFloat()
                        v.y = savedY.coerceIn(minBoundY, maxBoundY)
                    } else {
                        v.x = (realParentWidth - sizePx - marginPx).toFloat()
                        v.y = (realParentHeight - sizePx - marginPx).toFloat()
                    }

                    // El FAB solo se ve cuando ha determinado su posición inicial
                    v.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun Int.dp(): Int = (this * context.resources.displayMetrics.density).toInt()

    /**
     * Obtiene la altura del contenedor padre.
     */
    private fun getParentHeight(): Int = (parent as? View)?.height ?: 0

    /**
     * Obtiene la anchura del contenedor padre.
     */
    private fun getParentWidth(): Int = (parent as? View)?.width ?: 0

    /**
     * Determina si el evento táctil fue un clic o un arrastre basándose en ViewConfiguration.
     *
     * @param currentX Posición X actual.
     * @param currentY Posición Y actual.
     * @return True si es un clic, false si es un arrastre.
     */
    private fun isClick(currentX: Float, currentY: Float): Boolean {
        // Compares the view's start and end positions, not the finger's; both axes must stay under
        // the touch slop.
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val dx = abs(currentX - startX)
        val dy = abs(currentY - startY)
        return dx < touchSlop && dy < touchSlop
    }

    /**
     * Abre la hoja de diálogo inferior con la información de depuración.
     */
    private fun openBottomSheet() {
        (context as? FragmentActivity)?.let { activity ->
            DebugBottomSheet().apply {
                setup(data = dataProvider(), isDebugMode = isDebugEnabled) { enabled ->
                    isDebugEnabled = enabled
                    onDebugModeChanged(enabled)
                }
                // Only shown when the context is a FragmentActivity; otherwise a tap does nothing.
                show(activity.supportFragmentManager, "PLYDebugSheet")
            }
        }
    }

    /**
     * Inicia la animación de eliminación colapsando y desvaneciendo.
     *
     * @param view La vista del botón a eliminar.
     */
    private fun performDeleteAnimation(view: View) {
        // Both the button and the trash bin leave their parents only after the shrink animation
        // ends.
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(300).withEndAction {
            (view.parent as? ViewGroup)?.removeView(view)
            (trashBin.parent as? ViewGroup)?.removeView(trashBin)
        }.start()
        trashBin.animate().scaleX(0f).scaleY(0f).setDuration(300).start()
    }

    private fun setupUI() {
        // NO_GRAVITY lets x and y place the view from the parent's top-left.
        val params = FrameLayout.LayoutParams(sizePx, sizePx).apply { gravity = Gravity.NO_GRAVITY }
        layoutParams = params
        visibility = View.INVISIBLE


        val outerGlow = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#30F4F4F4"))
        }

        val innerHighlight = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#70FFFFFF"), Color.TRANSPARENT)
        ).apply { shape = GradientDrawable.OVAL }


        val glassBorder = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.TRANSPARENT)
            setStroke(1.dp(), Color.parseColor("#60888888"))
        }

        val layerDrawable = LayerDrawable(arrayOf(outerGlow, innerHighlight, glassBorder))
        // Layer 1 is the highlight: insets of 15% at the sides, 5% on top and 50% at the bottom.
        // At 120 px that is 18, 6, 18, 60.
        layerDrawable.setLayerInset(1, (sizePx * 0.15f).toInt(), (sizePx * 0.05f).toInt(), (sizePx * 0.15f).toInt(), (sizePx * 0.5f).toInt())

        background = layerDrawable
        setImageResource(R.drawable.ply_logo)
        scaleType = ScaleType.CENTER_INSIDE
        elevation = 20f
        // The shadow follows the oval background instead of the square bounds.
        outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    /**
     * Ancla la vista a una de las esquinas (izquierda o derecha) al finalizar el arrastre.
     *
     * @param view La vista a ajustar.
     */
    private fun snapToEdge(view: View) {
        val currentParentWidth = getParentWidth()
        val targetX: Float
        // The side is chosen by the center. Example: width 1080 and center 500 is below 540, so
        // the button snaps left to the margin.
        val centerX = view.x + (view.width / 2)

        // Decidir a qué lado anclar
        targetX = if (centerX < currentParentWidth / 2) {
            marginPx.toFloat()
        } else {
            (currentParentWidth - view.width - marginPx).toFloat()
        }

        // Clamp Y absoluto usando Top (0) como base
        var clampedY = view.y
        val currentParentHeight = getParentHeight()

        if (clampedY < marginPx) clampedY = marginPx.toFloat()
        // Keeps Y within [margin, parent height - view height - margin].
        if (clampedY > currentParentHeight - view.height - marginPx) {
            clampedY = (currentParentHeight - view.height - marginPx).toFloat()
        }

        // Guardar en SharedPreferences usando coordenadas crudas
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putFloat(KEY_X, targetX)
            .putFloat(KEY_Y, clampedY)
            .apply()

        // Animar hacia el borde usando translación
        view.animate()
            .x(targetX)
            .y(clampedY)
            .setDuration(300)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val eventX = event.rawX
        val eventY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Offsets from the raw screen coordinates keep the same grab point under the
                // finger while the view moves.
                dX = view.x - eventX; dY = view.y - eventY
                startX = view.x; startY = view.y

                trashBin.show()

                // Press feedback; ACTION_UP and ACTION_CANCEL restore full scale, or the delete
                // animation takes over.
                view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(100).start()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                view.x = eventX + dX
                view.y = eventY + dY

                // Collision uses the finger's raw screen position, not the view's.
                if (trashBin.checkCollision(eventX, eventY)) {
                    trashBin.activate()
                    // The flag makes the enter and leave animations start once per transition, not
                    // on every move event.
                    if (!isHoveringDelete) {
                        view.animate().alpha(0.5f).scaleX(0.6f).scaleY(0.6f).setDuration(200).start()
                        isHoveringDelete = true
                    }
                } else {
                    trashBin.deactivate()
                    if (isHoveringDelete) {
                        view.animate().alpha(1.0f).scaleX(0.92f).scaleY(0.92f).setDuration(200).start()
                        isHoveringDelete = false
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isHoveringDelete) {
                    performDeleteAnimation(view)
                } else {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                    // ACTION_CANCEL never opens the sheet; it snaps instead.
                    if (event.action == MotionEvent.ACTION_UP && isClick(view.x, view.y)) {
                        openBottomSheet()
                    } else {
                        snapToEdge(view)
                    }
                }

                // Runs on every release path, so the bin is hidden and the hover state is reset.
                trashBin.hide()
                isHoveringDelete = false
                return true
            }
        }
        // Other actions, such as extra pointers, are not consumed.
        return false
    }

    /**
     * Permite actualizar el estado de depuración desde fuera.
     */
    fun updateDebugState(isEnabled: Boolean) {

        isDebugEnabled = isEnabled
    }
}
