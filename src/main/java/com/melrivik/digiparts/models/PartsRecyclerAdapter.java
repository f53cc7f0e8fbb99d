package com.melrivik.digiparts.models;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing, so subclasses implement every adapter method against the generic ViewHolder.
 */
public abstract class PartsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
