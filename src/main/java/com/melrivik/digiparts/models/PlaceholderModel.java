package com.melrivik.digiparts.models;

class PlaceholderModel {
}
