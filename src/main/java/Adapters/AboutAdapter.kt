/*
 * Binds About items to rows of the listitem_about layout for a list, reusing recycled row views.
 * getView inflates a row only when none is passed in, caching its four child views in a Holder
 * kept as the view's tag; recycled rows take the holder back from the tag. It then copies the
 * item's three text fields and picks an illustration from the item's id.
 */
package Adapters

import Objetos.About

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import mx.dorvizo.www.iotsmarthome.R

class AboutAdapter(items: ArrayList<About>, ctx: Context) :
    ArrayAdapter<About>(ctx, R.layout.listitem_about, items) {
    /**
     * Cached child views, so findViewById runs once per inflated row rather than on every bind.
     */
    private class Holder {
        internal var imagen: ImageView? = null
        internal var titulo: TextView? = null
        internal var contenido: TextView? = null
       internal var contenidodet: TextView? = null


    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {

        val holder: Holder

        val v: View

        if (view == null) {

            v = LayoutInflater.from(context)

                .inflate(R.layout.listitem_about, viewGroup, false)

            holder = Holder()



            holder.imagen = v.findViewById<ImageView>(R.id.imgQuienesSomos)

            holder.titulo = v.findViewById<TextView>(R.id.txtSomosTitutlo)

            holder.contenido = v.findViewById<TextView>(R.id.txtQuienesSomos)

            holder.contenidodet = v.findViewById<TextView>(R.id.txtQuienesSomosDet)
                  v.tag = holder

        } else {

            v = view

            // Works only on rows this adapter inflated; any other tag makes the cast throw.
            holder = v.tag as Holder

        }

        val punto = getItem(position)!!



            holder.titulo!!.text = punto.titulo

          holder.contenido!!.text = punto.contenido

          holder.contenidodet!!.text = punto.contenidodet



          // The item id selects which illustration is shown
          val dibujoId = punto.id!!

                                           // An id matching none of the four names leaves the
                                           // image untouched, so a recycled row keeps its earlier
                                           // picture.
                                           if(dibujoId.equals("Dibujo1")) {

                                               holder.imagen?.setImageResource(R.drawable.iot1)

                                           }
          if(dibujoId.equals("Dibujo2")) {
              holder.imagen?.setImageResource(R.drawable.iot2)
          }
          if(dibujoId.equals("Dibujo3")) {
              holder.imagen?.setImageResource(R.drawable.iot3)
          }
          if(dibujoId.equals("Dibujo4")) {
              holder.imagen?.setImageResource(R.drawable.iot4)
          }

          return v

    }


}
